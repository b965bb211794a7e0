/*
 * Inflates one ingredient row and holds its checkbox, which serves as the row's title.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.leanondigital.ibxrunning.R;

public class ItemIngredientBinding {

    private final View root;

    public final CheckBox title;

    private ItemIngredientBinding(View root) {
        this.root = root;
        title = root.findViewById(R.id.ingredient_title);
    }

    public static ItemIngredientBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding by hand keeps root as the row itself even when attached.
        // parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_ingredient, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemIngredientBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
