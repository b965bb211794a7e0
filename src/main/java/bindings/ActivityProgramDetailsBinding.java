/*
 * Inflates the program details screen layout without a parent or attachment and holds just the
 * resulting root view for the caller to show.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;

import com.leanondigital.ibxrunning.R;

public class ActivityProgramDetailsBinding {

    private final View root;

    private ActivityProgramDetailsBinding(View root) {
        this.root = root;
    }

    public static ActivityProgramDetailsBinding inflate(LayoutInflater inflater) {
        return new ActivityProgramDetailsBinding(inflater.inflate(R.layout.activity_program_details, null, false));
    }

    public View getRoot() {
        return root;
    }
}
