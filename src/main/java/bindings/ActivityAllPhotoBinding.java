/*
 * Inflates the all-photo screen layout with no parent, so no layout params come from a container,
 * and keeps only its root view.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;

import com.leanondigital.ibxrunning.R;

public class ActivityAllPhotoBinding {

    private final View root;

    private ActivityAllPhotoBinding(View root) {
        this.root = root;
    }

    public static ActivityAllPhotoBinding inflate(LayoutInflater inflater) {
        return new ActivityAllPhotoBinding(inflater.inflate(R.layout.activity_all_photo, null, false));
    }

    public View getRoot() {
        return root;
    }
}
