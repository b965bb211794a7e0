/*
 * Compound view that inflates a button item layout into this LinearLayout and exposes the binding
 * publicly, so callers fill in its views directly.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import databinding.CustomButtonItemBinding;

public class CustomButtonView extends LinearLayout {

    public CustomButtonItemBinding binding;

    public CustomButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToParent is false, so the inflated root is added exactly once, by the addView call
        // below.
        binding = CustomButtonItemBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }
}
