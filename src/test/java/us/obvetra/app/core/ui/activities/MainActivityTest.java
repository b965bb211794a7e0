/*
 * Checks how MainActivity routes at launch. With no signed-in user it finishes and starts
 * SignInActivity. The other tests use openFromMore and click an entry of the More list (pins, log
 * out), expecting a signed-in session. The log-out test then reads MainApplication's user data, so
 * it depends on log out clearing both the user and the token by the time the activity finishes.
 */
package us.obvetra.app.core.ui.activities;

import static org.junit.Assert.*;
import static us.obvetra.app.TestSession.*;

import android.widget.LinearLayout;

import com.leanondigital.ibxrunning.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.obvetra.app.MainApplication;
import us.obvetra.app.signIn.ui.activities.SignInActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    @Test
    public void launcherWithoutASignedInUserOpensSignIn() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(activity.isFinishing());
        started(activity, SignInActivity.class);
    }

    @Test
    public void signedInLauncherOpensThePinsFromTheMoreList() {
        // isReady and the feed title from the app config are checked straight after opening, so
        // both must be set by the time openFromMore returns.
        MainActivity activity = openFromMore(R.id.more_pins);
        assertTrue(MainActivity.isReady());
        assertEquals("Feed", MainApplication.getAppConfig().getFeedTitleText());

        LinearLayout pins = activity.findViewById(R.id.pins_list);
        waitUntil(() -> pins.getChildCount() == 3);
        assertEquals("Track your meals", text(pins.getChildAt(1), R.id.pin_title));
    }

    @Test
    public void logOutEndsTheSessionAndReturnsToSignIn() {
        MainActivity activity = openFromMore(R.id.more_log_out);

        click(activity, R.id.log_out_button);
        // The user data is read only after the activity reports finishing, so the clearing done by
        // log out has completed before the asserts below.
        waitUntil(activity::isFinishing);

        assertNull(MainApplication.getUserData().getUser());
        assertFalse(MainApplication.getUserData().isValidToken());
        started(activity, SignInActivity.class);
    }
}
