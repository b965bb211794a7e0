/*
 * Wraps a single selectable option row and exposes its one text view for the caller to fill.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

public class SelectOptionBinding {

    private final View root;

    public final TextView optionText;

    private SelectOptionBinding(View root) {
        this.root = root;
        optionText = root.findViewById(R.id.select_option_text);
    }

    public static SelectOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the inflater hands back the parent, so getRoot returns the
        // parent.
        return new SelectOptionBinding(inflater.inflate(R.layout.select_option, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
