package androidx.databinding.adapters;

import android.text.Editable;

/** Stand-in for the androidx data binding adapters (not served): the after-text-changed callback. */
public class TextViewBindingAdapter {

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }
}
