package us.obvetra.app.upgrade.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;
import server.PaymentRoutes;
import us.obvetra.app.MainApplication;
import us.obvetra.app.TestSession;
import us.obvetra.app.core.ui.activities.MainActivity;
import us.obvetra.app.signIn.ui.activities.SignInActivity;

@RunWith(RobolectricTestRunner.class)
public class UpgradeFragmentTest {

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
    public void unpaid() {
        PaymentRoutes.setPaid(server, false);
    }

    private static MainActivity openUpgrade() throws Exception {
        TestSession.signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.nav_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.more_upgrade).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout packages = activity.findViewById(R.id.upgrade_packages);
        TestSession.waitUntil(() -> packages.getChildCount() == 2);
        return activity;
    }

    private static String messageAfterTapping(MainActivity activity, View button) throws Exception {
        TextView message = activity.findViewById(R.id.upgrade_message);
        message.setText("");
        button.performClick();
        TestSession.waitUntil(() -> message.length() > 0);
        return message.getText().toString();
    }

    @Test
    public void upgradeListsThePackagesAndOpensTheCallToActionLink() throws Exception {
        MainActivity activity = openUpgrade();
        LinearLayout packages = activity.findViewById(R.id.upgrade_packages);

        assertEquals(2, packages.getChildCount());
        assertEquals("Premium yearly", ((TextView) packages.getChildAt(1).findViewById(R.id.title)).getText().toString());

        activity.findViewById(R.id.upgrade_cta).performClick();
        TestSession.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://backend.example/upgrade", opened.getDataString());
    }

    @Test
    public void purchaseAndRestoreAreAnsweredUnpaidUntilTheTestSetsTheUserPaid() throws Exception {
        MainActivity activity = openUpgrade();
        LinearLayout packages = activity.findViewById(R.id.upgrade_packages);

        assertEquals("The purchase of Premium monthly could not be verified.",
                messageAfterTapping(activity, packages.getChildAt(0).findViewById(R.id.upgrade_buy)));
        assertEquals("There is no purchase to restore.", messageAfterTapping(activity, activity.findViewById(R.id.upgrade_restore)));

        PaymentRoutes.setPaid(server, true);
        assertEquals("Your purchase is verified. Thank you!",
                messageAfterTapping(activity, packages.getChildAt(1).findViewById(R.id.upgrade_buy)));
        assertEquals("Your subscriptions are restored.", messageAfterTapping(activity, activity.findViewById(R.id.upgrade_restore)));
    }

    @Test
    public void logOutEndsTheSessionAndReturnsToSignIn() throws Exception {
        MainActivity activity = openUpgrade();

        activity.findViewById(R.id.upgrade_log_out).performClick();
        TestSession.waitUntil(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertFalse(MainApplication.getUserData().isValidToken());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
