/*
 * Pads a root view by the system bar insets, so that its content is laid out clear of the status
 * and navigation bars.
 */
package utils;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class BindingUtils {

    private BindingUtils() {
    }

    public static void bindRoot(View root) {
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
        // Asks for an inset pass right away, so the listener runs even if insets were dispatched
        // before it was set.
        ViewCompat.requestApplyInsets(root);
    }
}
