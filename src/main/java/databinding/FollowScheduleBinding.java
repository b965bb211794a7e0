/*
 * Inflates the follow-schedule layout and groups its views into a header with a title, a message
 * text and a buttons holder with one OK button. Each part looks up its views by id from the same
 * root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

public class FollowScheduleBinding {

    private final View root;

    public final Header header;

    public final TextView messageText;

    public final Buttons buttons;

    private FollowScheduleBinding(View root) {
        this.root = root;
        header = new Header(root);
        messageText = root.findViewById(R.id.follow_message);
        buttons = new Buttons(root);
    }

    public static FollowScheduleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, inflate returns parent, so root and every group's lookups
        // refer to the parent.
        return new FollowScheduleBinding(inflater.inflate(R.layout.follow_schedule, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }

    public static class Header {

        public final TextView titleText;

        Header(View root) {
            titleText = root.findViewById(R.id.follow_title);
        }
    }

    /**
     * Holds a single OK button; this layout's group has no cancel button.
     */
    public static class Buttons {

        public final Button okButton;

        Buttons(View root) {
            okButton = root.findViewById(R.id.follow_ok);
        }
    }
}
