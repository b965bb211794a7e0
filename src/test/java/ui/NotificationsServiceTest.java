package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.android.controller.ServiceController;

import events.NotificationEvent;
import server.BackendServer;
import us.obvetra.app.TestSession;
import us.obvetra.app.core.ui.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class NotificationsServiceTest {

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

    @Test
    public void theServicePostsTheBadgeAndMainActivityShowsTheNewestUnseenNotificationOnce() throws Exception {
        TestSession.signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(NotificationsService.class.getName(), started.getComponent().getClassName());
        assertFalse(activity.hasNewNotifications());

        ServiceController<NotificationsService> service = Robolectric.buildService(NotificationsService.class, started)
                .create().startCommand(0, 1);
        TestSession.waitUntil(() -> shadowOf(service.get()).isStoppedBySelf());
        assertTrue(activity.hasNewNotifications());

        NotificationsDialog dialog = (NotificationsDialog) activity.getSupportFragmentManager().findFragmentByTag("notifications");
        RecyclerView list = dialog.requireView().findViewById(R.id.notifications_list);
        TestSession.waitUntil(() -> list.getChildCount() == 1);
        assertEquals("Macronutrients updated",
                ((TextView) list.getChildAt(0).findViewById(R.id.notification_title)).getText().toString());

        NotificationEvent before = EventBus.getDefault().getStickyEvent(NotificationEvent.class);
        list.getChildAt(0).performClick();
        TestSession.waitUntil(() -> EventBus.getDefault().getStickyEvent(NotificationEvent.class) != before);
        // Four are still unseen, and the badge says so, but no second dialog shows.
        assertTrue(activity.hasNewNotifications());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("notifications"));
    }

    @Test
    public void theMoreListShowsTheNotificationsInsideMainActivity() throws Exception {
        TestSession.signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.nav_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.more_notifications).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.notifications_list);
        TestSession.waitUntil(() -> list.getChildCount() > 0);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("Macronutrients updated",
                ((TextView) list.getChildAt(0).findViewById(R.id.notification_title)).getText().toString());
        assertTrue(activity.hasNewNotifications());
    }
}
