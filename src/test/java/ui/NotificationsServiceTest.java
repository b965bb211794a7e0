/*
 * Tests the unseen-notification flow that starts when MainActivity is created. Robolectric only
 * records the NotificationsService start, so the test runs the service itself from the recorded
 * intent and waits until the service stops itself. It then expects the badge and a dialog tagged
 * "notifications" with one row. Tapping that row must post a new sticky badge event and leave no
 * dialog. A second test reaches the full list through the More screen.
 */
package ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static us.obvetra.app.TestSession.*;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.leanondigital.ibxrunning.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import events.NotificationEvent;
import us.obvetra.app.core.ui.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class NotificationsServiceTest {

    @ClassRule
    public static final Server SERVER = new Server();

    @After
    public void clearBadge() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void theServicePostsTheBadgeAndMainActivityShowsTheNewestUnseenNotificationOnce() {
        MainActivity activity = main();
        // This intent is recorded only; the service does not run until it is built below.
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(NotificationsService.class.getName(), started.getComponent().getClassName());
        assertFalse(activity.hasNewNotifications());

        ServiceController<NotificationsService> service = Robolectric.buildService(NotificationsService.class, started)
                .create().startCommand(0, 1);
        // isStoppedBySelf turns true once the service calls stopSelf, after it has posted the
        // badge.
        waitUntil(() -> shadowOf(service.get()).isStoppedBySelf());
        assertTrue(activity.hasNewNotifications());

        NotificationsDialog dialog = (NotificationsDialog) activity.getSupportFragmentManager().findFragmentByTag("notifications");
        RecyclerView list = dialog.requireView().findViewById(R.id.notifications_list);
        // The dialog lists only the newest unseen notification, not all six.
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("Macronutrients updated", text(list.getChildAt(0), R.id.notification_title));

        NotificationEvent before = EventBus.getDefault().getStickyEvent(NotificationEvent.class);
        list.getChildAt(0).performClick();
        waitUntil(() -> EventBus.getDefault().getStickyEvent(NotificationEvent.class) != before);
        // Four are still unseen, and the badge says so, but no second dialog shows.
        assertTrue(activity.hasNewNotifications());
        // The dialog is gone after the tap and is not shown again, although four notifications
        // remain unseen.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("notifications"));
    }

    @Test
    public void theMoreListShowsTheNotificationsInsideMainActivity() {
        MainActivity activity = openFromMore(R.id.more_notifications);
        RecyclerView list = activity.findViewById(R.id.notifications_list);
        waitUntil(() -> list.getChildCount() > 0);
        // Inside MainActivity all six are listed, unlike the single row in the dialog.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("Macronutrients updated", text(list.getChildAt(0), R.id.notification_title));
        assertTrue(activity.hasNewNotifications());
    }
}
