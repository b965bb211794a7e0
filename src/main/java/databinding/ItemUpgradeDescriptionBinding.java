/*
 * Holds the title and description text views of one inflated upgrade-description row. Each view is
 * found by id once, so callers can set its text without looking it up again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

public class ItemUpgradeDescriptionBinding {

    public final TextView title;

    public final TextView description;

    private ItemUpgradeDescriptionBinding(View root) {
        title = root.findViewById(R.id.title);
        description = root.findViewById(R.id.description);
    }

    public static ItemUpgradeDescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view when asked, so root is always the row
        // itself. Parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_upgrade_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemUpgradeDescriptionBinding(root);
    }
}
