/*
 * Inflates the confirm dialog and exposes its views grouped as header, description and buttons.
 * Header and Buttons are plain holders that look up their views from the same root, so callers
 * reach them as binding.header.titleText or binding.buttons.okButton.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

public class ConfirmDialogBinding {

    private final View root;

    public final Header header;

    public final TextView descriptionText;

    public final Buttons buttons;

    private ConfirmDialogBinding(View root) {
        this.root = root;
        header = new Header(root);
        descriptionText = root.findViewById(R.id.confirm_description);
        buttons = new Buttons(root);
    }

    /**
     * When attachToParent is true, inflate returns parent, so root and the group lookups refer to
     * the parent view.
     */
    public static ConfirmDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ConfirmDialogBinding(inflater.inflate(R.layout.confirm_dialog, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }

    public static class Header {

        public final TextView titleText;

        Header(View root) {
            titleText = root.findViewById(R.id.confirm_title);
        }
    }

    public static class Buttons {

        public final Button okButton;

        public final Button cancelButton;

        Buttons(View root) {
            okButton = root.findViewById(R.id.confirm_ok);
            cancelButton = root.findViewById(R.id.confirm_cancel);
        }
    }
}
