package fitness;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

public class ViewUtils {

    public static int getColor(Context context, int resId) {
        return context.getResources().getColor(resId, context.getTheme());
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static int getDrawableId(Context context, int resourceId) {
        // Looks up the drawable by the id's own entry name. It yields 0 when no drawable has that name.
        return context.getResources().getIdentifier(context.getResources().getResourceEntryName(resourceId), "drawable", context.getPackageName());
    }

    public static void hideKeyboard(View view) {
        // A view with no window token is not attached, so there is nothing to hide and the call is
        // skipped.
        if (view.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** A date or time picker is scrolled only: its text fields never take the keyboard. */
    public static void setupPicker(ViewGroup picker) {
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

}
