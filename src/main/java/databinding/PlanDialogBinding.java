/*
 * Binds the plan dialog layout and groups its views: a Header holding the title, a description
 * text, and a Buttons pair of submit and cancel. Each nested group resolves its own ids from the
 * same root when the outer constructor builds it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

public class PlanDialogBinding {

    private final View root;

    public final Header header;

    public final TextView description;

    public final Buttons buttons;

    private PlanDialogBinding(View root) {
        this.root = root;
        header = new Header(root);
        description = root.findViewById(R.id.plan_dialog_description);
        buttons = new Buttons(root);
    }

    public static PlanDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the inflater returns the parent, which then becomes root.
        return new PlanDialogBinding(inflater.inflate(R.layout.plan_dialog, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }

    /**
     * Only the outer constructor creates Header and Buttons; their package-private constructors
     * take the dialog root.
     */
    public static class Header {

        public final TextView title;

        Header(View root) {
            title = root.findViewById(R.id.plan_dialog_title);
        }
    }

    public static class Buttons {

        public final Button submit;

        public final Button cancel;

        Buttons(View root) {
            submit = root.findViewById(R.id.plan_dialog_submit);
            cancel = root.findViewById(R.id.plan_dialog_cancel);
        }
    }
}
