/*
 * Fills a carousel page with a live event's title and a line of its type, date and start time. A
 * tap opens the event's room with the event id under "eventId", starting it from the parent
 * fragment when one was given and otherwise from this fragment.
 */
package pages;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import us.obvetra.app.event.api.models.response.LiveEventModel;
import us.obvetra.app.event.ui.activities.LiveEventRoomActivity;

public class LiveEventFragment extends PageFragment<LiveEventModel> {

    private final Fragment parentFragment;

    /**
     * With no parent, parentFragment stays null, so taps start the room activity from this
     * fragment itself.
     */
    public LiveEventFragment() {
        this(null);
    }

    public LiveEventFragment(Fragment parentFragment) {
        super("liveEventModel");
        this.parentFragment = parentFragment;
    }

    @Override
    void show(LiveEventModel event, TextView name, TextView text, View page) {
        name.setText(event.getTitle());
        text.setText(event.getType() + " " + event.getDate() + " " + event.getStartTime());
        page.setOnClickListener(v -> (parentFragment != null ? parentFragment : this).startActivity(
                new Intent(requireContext(), LiveEventRoomActivity.class).putExtra("eventId", event.getId())));
    }
}
