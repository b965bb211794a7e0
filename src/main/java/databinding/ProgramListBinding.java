/*
 * Wraps the program list screen: two RecyclerViews, one for levels and one for programs, plus a
 * loading indicator. The indicator stays private and is driven only through setLoading.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.leanondigital.ibxrunning.R;

public class ProgramListBinding {

    private final View root;

    private final View loading;

    public final RecyclerView levelList;

    public final RecyclerView programList;

    private ProgramListBinding(View root) {
        this.root = root;
        loading = root.findViewById(R.id.program_list_loading);
        levelList = root.findViewById(R.id.level_list);
        programList = root.findViewById(R.id.program_list);
    }

    public static ProgramListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ProgramListBinding(inflater.inflate(R.layout.program_list, parent, attachToParent));
    }

    /**
     * true shows the indicator; false sets it to GONE so it takes no layout space. The visibility
     * of the two lists is not changed here.
     */
    public void setLoading(boolean isLoading) {
        loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    public View getRoot() {
        return root;
    }
}
