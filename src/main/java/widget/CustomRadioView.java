/*
 * Radio-style list item built from an inflated child layout. A checked state sets both the radio
 * button and the text style. The methods act on the views passed in rather than on this instance,
 * so any item can update a whole group. selectItem gives single choice by first clearing every
 * item in the list and then checking the chosen one.
 */
package widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.leanondigital.ibxrunning.R;

import databinding.CustomRadioItemBinding;

import java.util.List;

public class CustomRadioView extends LinearLayout {
    public CustomRadioItemBinding binding;
    public CustomRadioView(Context context) {
        super(context);
        binding = CustomRadioItemBinding.inflate(LayoutInflater.from(context), findViewById(android.R.id.content), false);
        addView(binding.getRoot());
    }

    public void selectItem(CustomRadioView item, List<CustomRadioView> items) {
        // Clearing comes first; if the chosen item is also in the list, the later call leaves it
        // checked.
        for (CustomRadioView customRadioView : items) {
            applyCheckedState(customRadioView, false);
        }
        // The chosen item is checked even if it is missing from the list.
        applyCheckedState(item, true);
    }

    public void applyCheckedState(CustomRadioView cri, boolean isChecked) {
        cri.binding.radioText.setTextAppearance(isChecked ? R.style.CustomRadioItemActive : R.style.CustomRadioItemInactive);
        cri.binding.radioButton.setChecked(isChecked);
    }

    public void setDefaultState(CustomRadioView cri) {
        // Same result as applyCheckedState with false: unchecked and inactive text style.
        cri.binding.radioText.setTextAppearance(R.style.CustomRadioItemInactive);
        cri.binding.radioButton.setChecked(false);
    }
}
