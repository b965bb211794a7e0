package androidx.databinding.adapters;

import android.text.Editable;

/**
 * Stand-in for the part of the androidx data binding adapters (not served) that the app uses:
 * the after-text-changed callback.
 */
public class TextViewBindingAdapter {

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }
}
