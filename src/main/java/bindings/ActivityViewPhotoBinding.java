/*
 * Inflates the photo viewer screen layout with no container and keeps only its root view; no child
 * views are looked up.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;

import com.leanondigital.ibxrunning.R;

public class ActivityViewPhotoBinding {

    private final View root;

    private ActivityViewPhotoBinding(View root) {
        this.root = root;
    }

    public static ActivityViewPhotoBinding inflate(LayoutInflater inflater) {
        return new ActivityViewPhotoBinding(inflater.inflate(R.layout.activity_view_photo, null, false));
    }

    public View getRoot() {
        return root;
    }
}
