/*
 * Shows a short toast using the application context, so no activity reference is needed.
 */
package app.ui;

import android.widget.Toast;

import us.obvetra.app.MainApplication;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(String message) {
        Toast.makeText(MainApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }
}
