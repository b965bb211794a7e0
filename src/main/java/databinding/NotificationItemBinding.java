/*
 * Wraps one inflated notification row, exposing its title, message, time and divider views so an
 * adapter can fill them directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

public class NotificationItemBinding {

    private final View root;

    public final TextView title;

    public final TextView message;

    public final TextView time;

    public final View divider;

    private NotificationItemBinding(View root) {
        this.root = root;
        title = root.findViewById(R.id.notification_title);
        message = root.findViewById(R.id.notification_message);
        time = root.findViewById(R.id.notification_time);
        divider = root.findViewById(R.id.notification_divider);
    }

    public static NotificationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed through to the inflater. When it is true, the returned root is
        // the parent itself, not the row.
        return new NotificationItemBinding(inflater.inflate(R.layout.notification_item, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
