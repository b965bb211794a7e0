package widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import fitness.ViewUtils;

import com.appsflyer.R;

import databinding.CustomChipItemBinding;

public class CustomChipView extends LinearLayout {

    public CustomChipItemBinding binding;

    public CustomChipView(Context context) {
        super(context);
        ViewGroup viewGroup = findViewById(R.id.content);
        // Inflated without attaching, so the addView call below is what puts the chip into this
        // layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), com.leanondigital.ibxrunning.R.layout.custom_chip_item, viewGroup, false);
        addView(binding.getRoot());
    }

    public void setChipName(String name) {
        binding.chipName.setText(name);
    }

    /**
     * This is an overload taking a drawable resource id, not View.setBackground(Drawable). It
     * styles the inner chipLayout, not this view.
     */
    public void setBackground(int drawableId) {
        binding.chipLayout.setBackground(ViewUtils.getDrawable(getContext(), drawableId));
    }
}
