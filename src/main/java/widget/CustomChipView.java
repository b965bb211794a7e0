/*
 * Chip widget: a LinearLayout that inflates the chip item layout as its single child and exposes
 * setters for the chip's label and background.
 */
package widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import fitness.ViewUtils;

import android.R;

import databinding.CustomChipItemBinding;

public class CustomChipView extends LinearLayout {

    public CustomChipItemBinding binding;

    public CustomChipView(Context context) {
        super(context);
        ViewGroup viewGroup = findViewById(R.id.content);
        binding = CustomChipItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        // Inflation does not attach the root itself, so it is added explicitly here as this
        // layout's only child.
        addView(binding.getRoot());
    }

    public void setChipName(String name) {
        binding.chipName.setText(name);
    }

    /**
     * This overloads View.setBackground with an int and paints the inner chipLayout, not this
     * outer layout.
     */
    public void setBackground(int drawableId) {
        binding.chipLayout.setBackground(ViewUtils.getDrawable(getContext(), drawableId));
    }
}
