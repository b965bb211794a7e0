package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.leanondigital.ibxrunning.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import events.NotificationEvent;
import server.BackendServer;
import us.obvetra.app.TestSession;
import us.obvetra.app.core.ui.activities.MainActivity;
import app.util.DateFormatter;

@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSession.stopServer(server);
    }

    @After
    public void clearBadge() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static NotificationsActivity openFromMainActivity() throws Exception {
        TestSession.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openNotifications();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(NotificationsActivity.class.getName(), started.getComponent().getClassName());
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class, started).setup().get();
        RecyclerView list = activity.findViewById(R.id.notifications_list);
        TestSession.waitUntil(() -> list.getChildCount() > 0);
        return activity;
    }

    /** The row at that position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheNotificationsNewestFirstAndShowsTheEmptyState() throws Exception {
        NotificationsActivity activity = openFromMainActivity();
        RecyclerView list = activity.findViewById(R.id.notifications_list);

        assertEquals(6, list.getAdapter().getItemCount());
        View macronutrients = row(list, 0);
        assertEquals("Macronutrients updated", text(macronutrients, R.id.notification_title));
        assertEquals("Your daily targets are now 2100 kcal: 150 g protein, 230 g carbs and 65 g fat.",
                text(macronutrients, R.id.notification_message));
        assertEquals(DateFormatter.formatTimestamp(1741591800), text(macronutrients, R.id.notification_time));
        View event = row(list, 1);
        assertEquals("New time suggested", text(event, R.id.notification_title));
        assertEquals("Your coach suggested a new time for your session: " + DateFormatter.formatTimestamp(1742058000) + ".",
                text(event, R.id.notification_message));
        assertEquals(View.GONE, event.findViewById(R.id.notification_divider).getVisibility());

        activity.showEmpty();
        TestSession.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        TextView empty = activity.findViewById(R.id.notifications_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("You have no notifications yet.", empty.getText().toString());
    }

    @Test
    public void tappingEachUnseenNotificationLowersTheBadgeUntilItIsOff() throws Exception {
        NotificationsActivity activity = openFromMainActivity();
        RecyclerView list = activity.findViewById(R.id.notifications_list);
        assertTrue(activity.hasNewNotifications());

        // The five unseen notifications are the newest; the sixth was seen before.
        for (int row = 0; row < 5; row++) {
            NotificationEvent before = EventBus.getDefault().getStickyEvent(NotificationEvent.class);
            row(list, row).performClick();
            TestSession.waitUntil(() -> EventBus.getDefault().getStickyEvent(NotificationEvent.class) != before);
            assertEquals(row < 4, activity.hasNewNotifications());
        }
        assertFalse(activity.hasNewNotifications());
    }
}
