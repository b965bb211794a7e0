/*
 * Ingredient row: inflates the item layout directly into this LinearLayout and sets its title text
 * in the constructor, with setTitle available for later changes.
 */
package widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import databinding.ItemIngredientBinding;

public class IngredientView extends LinearLayout {
    public ItemIngredientBinding binding;

    public IngredientView(Context context, String title) {
        super(context);
        // Binding has to exist before setTitle uses it, so this order is needed to avoid a
        // NullPointerException.
        bindViews();
        setTitle(title);
    }

    private void bindViews() {
        // Passing this with attachToRoot true adds the inflated layout as a child right away, so
        // no addView call is needed.
        binding = ItemIngredientBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), this, true);
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }
}
