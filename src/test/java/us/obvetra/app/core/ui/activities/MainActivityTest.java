package us.obvetra.app.core.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;
import us.obvetra.app.MainApplication;
import us.obvetra.app.TestSession;
import us.obvetra.app.signIn.ui.activities.SignInActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSession.stopServer(server);
    }

    @Test
    public void launcherWithoutASignedInUserOpensSignIn() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(activity.isFinishing());
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInLauncherOpensThePinsFromTheMoreList() throws Exception {
        TestSession.signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(MainActivity.isReady());
        assertEquals("Feed", MainApplication.getAppConfig().getFeedTitleText());

        activity.findViewById(R.id.nav_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.more_pins).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout pins = activity.findViewById(R.id.pins_list);
        TestSession.waitUntil(() -> pins.getChildCount() == 3);

        assertEquals(3, pins.getChildCount());
        assertEquals("Track your meals", ((TextView) pins.getChildAt(1).findViewById(R.id.pin_title)).getText().toString());
    }

    @Test
    public void logOutEndsTheSessionAndReturnsToSignIn() throws Exception {
        TestSession.signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.nav_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.more_log_out).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.log_out_button).performClick();
        TestSession.waitUntil(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertNull(MainApplication.getUserData().getUser());
        assertFalse(MainApplication.getUserData().isValidToken());
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
