/*
 * Tests NotificationsActivity as MainActivity opens it: row order, texts, times, the divider, the
 * empty state and the unseen badge. The badge lives in sticky NotificationEvents on the default
 * EventBus, which is process-wide, so clearBadge removes them after every test. Each test opens
 * through openFromMainActivity, which waits for the first rows, and reads rows through row(),
 * which makes sure the row has a view holder before it is read.
 */
package ui;

import static org.junit.Assert.*;
import static us.obvetra.app.TestSession.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.leanondigital.ibxrunning.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.DateFormatter;
import events.NotificationEvent;
import us.obvetra.app.core.ui.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    private NotificationsActivity activity;

    private RecyclerView list;

    @After
    public void clearBadge() {
        // Sticky events outlive a test, so without this the next test would start with this test's
        // badge.
        EventBus.getDefault().removeAllStickyEvents();
    }

    private void openFromMainActivity() {
        MainActivity main = main();
        main.openNotifications();
        // Robolectric only records the activity MainActivity started, so it is built from that
        // recorded intent.
        activity = Robolectric.buildActivity(NotificationsActivity.class, started(main, NotificationsActivity.class)).setup().get();
        list = activity.findViewById(R.id.notifications_list);
        waitUntil(() -> list.getChildCount() > 0);
    }

    private View row(int position) {
        // Only rows that are laid out have holders. Scrolling and then idling binds the row;
        // otherwise the lookup below returns null.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheNotificationsNewestFirstAndShowsTheEmptyState() {
        openFromMainActivity();
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("Macronutrients updated", text(row(0), R.id.notification_title));
        assertEquals("Your daily targets are now 2100 kcal: 150 g protein, 230 g carbs and 65 g fat.",
                text(row(0), R.id.notification_message));
        // The expected time comes from the same DateFormatter, so the check is on the timestamp
        // that was placed, not on the format.
        assertEquals(DateFormatter.formatTimestamp(1741591800), text(row(0), R.id.notification_time));
        assertEquals("New time suggested", text(row(1), R.id.notification_title));
        assertEquals("Your coach suggested a new time for your session: " + DateFormatter.formatTimestamp(1742058000) + ".",
                text(row(1), R.id.notification_message));
        assertEquals(View.GONE, row(1).findViewById(R.id.notification_divider).getVisibility());

        // showEmpty is called directly and must clear the adapter as well as show the empty text.
        activity.showEmpty();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.notifications_empty).getVisibility());
        assertEquals("You have no notifications yet.", text(activity, R.id.notifications_empty));
    }

    /** The five unseen notifications are the newest; the sixth was seen before. */
    @Test
    public void tappingEachUnseenNotificationLowersTheBadgeUntilItIsOff() {
        openFromMainActivity();
        for (int row = 0; row < 5; row++) {
            assertTrue(activity.hasNewNotifications());
            NotificationEvent before = EventBus.getDefault().getStickyEvent(NotificationEvent.class);
            row(row).performClick();
            // The check is by identity, so any newly posted sticky event counts, even one equal to
            // the old event. Each click must post a new one.
            waitUntil(() -> EventBus.getDefault().getStickyEvent(NotificationEvent.class) != before);
        }
        // After the five unseen rows have been tapped, the sixth row, seen before, leaves nothing
        // new.
        assertFalse(activity.hasNewNotifications());
    }
}
