/*
 * Drives the upgrade screen against the class-wide backend. Two packages load, and each buy or
 * restore tap gives a message that depends on the backend's paid flag. The call to action opens a
 * view intent, an error page still gives a message, and log out clears the token and starts
 * SignInActivity with a cleared task. The After hook resets the paid flag, because SERVER is
 * shared by the whole class and a flag set in one test would carry into the next.
 */
package us.obvetra.app.upgrade.ui.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static us.obvetra.app.TestSession.*;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.PaymentRoutes;
import us.obvetra.app.MainApplication;
import us.obvetra.app.core.ui.activities.MainActivity;
import us.obvetra.app.signIn.ui.activities.SignInActivity;

@RunWith(RobolectricTestRunner.class)
public class UpgradeFragmentTest {

    @ClassRule
    public static final Server SERVER = new Server();

    @After
    public void unpaid() {
        PaymentRoutes.setPaid(SERVER.server, false);
    }

    private static MainActivity openUpgrade() {
        MainActivity activity = openFromMore(R.id.more_upgrade);
        LinearLayout packages = activity.findViewById(R.id.upgrade_packages);
        waitUntil(() -> packages.getChildCount() == 2);
        return activity;
    }

    private static String messageAfterTapping(MainActivity activity, View button) {
        TextView message = activity.findViewById(R.id.upgrade_message);
        // The message is cleared first so the wait below sees only the answer to this tap;
        // otherwise the previous message would satisfy it at once.
        message.setText("");
        button.performClick();
        waitUntil(() -> message.length() > 0);
        return message.getText().toString();
    }

    @Test
    public void upgradeListsThePackagesOpensTheLinkAndIsAnsweredUnpaidUntilTheTestSetsTheUserPaid() {
        MainActivity activity = openUpgrade();
        LinearLayout packages = activity.findViewById(R.id.upgrade_packages);
        assertEquals("Premium yearly", text(packages.getChildAt(1), R.id.title));

        assertEquals("The purchase of Premium monthly could not be verified.",
                messageAfterTapping(activity, packages.getChildAt(0).findViewById(R.id.upgrade_buy)));
        assertEquals("There is no purchase to restore.", messageAfterTapping(activity, activity.findViewById(R.id.upgrade_restore)));
        // From here on the backend reports the user as paid, so the same buy and restore taps give
        // the success messages.
        PaymentRoutes.setPaid(SERVER.server, true);
        assertEquals("Your purchase is verified. Thank you!",
                messageAfterTapping(activity, packages.getChildAt(1).findViewById(R.id.upgrade_buy)));
        assertEquals("Your subscriptions are restored.", messageAfterTapping(activity, activity.findViewById(R.id.upgrade_restore)));

        click(activity, R.id.upgrade_cta);
        // The intent is waited on with peek, which leaves it queued for the getNextStartedActivity
        // call below.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://backend.example/upgrade", opened.getDataString());
    }

    @Test
    public void anErrorPageInsteadOfThePackagesIsShownAsAnError() throws Exception {
        // try-with-resources closes the error page even if the wait fails; the case passes once
        // any message text appears.
        try (AutoCloseable page = errorPage()) {
            MainActivity activity = openFromMore(R.id.more_upgrade);
            waitUntil(() -> text(activity, R.id.upgrade_message).length() > 0);
        }
    }

    @Test
    public void logOutEndsTheSessionAndReturnsToSignIn() {
        MainActivity activity = openUpgrade();

        click(activity, R.id.upgrade_log_out);
        waitUntil(activity::isFinishing);

        assertFalse(MainApplication.getUserData().isValidToken());
        Intent next = started(activity, SignInActivity.class);
        // Only the CLEAR_TASK bit is compared, so other flags on the intent do not matter.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
