/*
 * Binds the remove-all confirmation dialog: a Header with the title, a description, and Buttons
 * holding cancel and confirm. Each group resolves its own ids from the shared root when the
 * constructor builds it. Callers attach listeners and set text through the public final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

public class RemoveAllDialogBinding {

    private final View root;

    public final Header header;

    public final TextView description;

    public final Buttons buttons;

    private RemoveAllDialogBinding(View root) {
        this.root = root;
        header = new Header(root);
        description = root.findViewById(R.id.remove_all_description);
        buttons = new Buttons(root);
    }

    public static RemoveAllDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new RemoveAllDialogBinding(inflater.inflate(R.layout.remove_all_dialog, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }

    public static class Header {

        public final TextView title;

        Header(View root) {
            title = root.findViewById(R.id.remove_all_title);
        }
    }

    /**
     * Only RemoveAllDialogBinding creates this, through its package-private constructor.
     * findViewById leaves a field null if its id is absent from the layout.
     */
    public static class Buttons {

        public final Button cancelButton;

        public final Button confirmButton;

        Buttons(View root) {
            cancelButton = root.findViewById(R.id.remove_all_cancel);
            confirmButton = root.findViewById(R.id.remove_all_confirm);
        }
    }
}
