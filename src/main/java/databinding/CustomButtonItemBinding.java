/*
 * Inflates one custom button item, holds its label, and toggles the item between active and
 * inactive looks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

public class CustomButtonItemBinding {

    private final View root;

    public final TextView label;

    private CustomButtonItemBinding(View root) {
        this.root = root;
        label = root.findViewById(R.id.label);
    }

    public static CustomButtonItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then adding by hand keeps root as the item itself even
        // when attached, while parent still supplies layout params. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.custom_button_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CustomButtonItemBinding(root);
    }

    public View getRoot() {
        return root;
    }

    public void setIsActive(boolean isActive) {
        // An inactive item is disabled as well as recolored, so it stops taking clicks.
        root.setEnabled(isActive);
        root.setBackgroundResource(isActive ? R.color.button_active : R.color.button_inactive);
    }
}
