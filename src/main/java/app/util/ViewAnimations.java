/*
 * Small view helpers: icon rotation to fixed angles, a fade-in reveal and an instant hide.
 */
package app.util;

import android.view.View;

public final class ViewAnimations {

    private ViewAnimations() {
    }

    public static void expandIcon(View icon) {
        // The rotation is absolute, so repeated calls stay at 180 degrees rather than adding up.
        icon.animate().rotation(180f);
    }

    public static void collapseIcon(View icon) {
        icon.animate().rotation(0f);
    }

    public static void expand(View view, int duration) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration);
    }

    public static void collapse(View view) {
        view.setVisibility(View.GONE);
    }
}
