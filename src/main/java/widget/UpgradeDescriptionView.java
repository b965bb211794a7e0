/*
 * Upgrade feature row: inflates its layout into this LinearLayout and fills the title and
 * description at construction time. Both setters stay public so the texts can be replaced later
 * through the binding's views.
 */
package widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import databinding.ItemUpgradeDescriptionBinding;

public class UpgradeDescriptionView extends LinearLayout {

    public ItemUpgradeDescriptionBinding binding;

    public UpgradeDescriptionView(Context context, String title, String description) {
        super(context);
        // The binding must be created before the two setters below, which both read it.
        bindViews();
        setTitle(title);
        setDescription(description);
    }

    private void bindViews() {
        // With attachToRoot true the inflated layout joins this view as a child at once.
        binding = ItemUpgradeDescriptionBinding.inflate(
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                this,
                true
        );
    }

    public void setDescription(String description) {
        binding.description.setText(description);
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }
}
