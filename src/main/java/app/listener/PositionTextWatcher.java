/*
 * Wraps a data-binding after-text-changed callback and adds a fixed position to it. A single
 * handler can then serve the text field in every row and tell the rows apart.
 */
package app.listener;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class PositionTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
    final PositionTextListener listener;
    final int position;

    public PositionTextWatcher(PositionTextListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        listener.onPositionTextChanged(position, editable);
    }

    public interface PositionTextListener {
        void onPositionTextChanged(int position, Editable editable);
    }

}
