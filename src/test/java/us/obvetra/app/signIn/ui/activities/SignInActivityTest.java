/*
 * Signs in through the SignInActivity form against the class-wide backend in three cases: the
 * seeded account's right password, a wrong one and an empty form. Each case checks the token and
 * user kept by MainApplication, and whether MainActivity is started.
 */
package us.obvetra.app.signIn.ui.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static us.obvetra.app.TestSession.*;

import com.leanondigital.ibxrunning.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.obvetra.app.MainApplication;
import us.obvetra.app.core.ui.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /**
     * The activity is returned right after the click, so the callers wait for it to finish or for
     * error text before they assert.
     */
    private static SignInActivity signIn(String email, String password) {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(activity, R.id.sign_in_email, email);
        type(activity, R.id.sign_in_password, password);
        activity.findViewById(R.id.sign_in_button).performClick();
        return activity;
    }

    @Test
    public void rightPasswordKeepsTheSessionAndOpensHome() {
        SignInActivity activity = signIn("alex@example.com", "secret123");
        // Finishing marks that the answer has arrived; the token and user are read only after
        // that.
        waitUntil(activity::isFinishing);

        assertTrue(MainApplication.getUserData().isValidToken());
        assertNotNull(MainApplication.getUserData().getUser());
        started(activity, MainActivity.class);
    }

    @Test
    public void wrongPasswordIsRefusedAndNothingIsKept() {
        SignInActivity activity = signIn("alex@example.com", "wrong-password");
        waitUntil(() -> text(activity, R.id.sign_in_error).length() > 0);

        assertEquals("The email or password is incorrect.", text(activity, R.id.sign_in_error));
        assertFalse(activity.isFinishing());
        assertFalse(MainApplication.getUserData().isValidToken());
        assertNull(MainApplication.getUserData().getUser());
    }

    @Test
    public void emptyFormShowsBothValidatorMessagesWithoutSigningIn() {
        // Both messages are expected right after the click, without waiting, one per line, and no
        // activity may be started.
        SignInActivity activity = signIn("", "");

        assertEquals("Email is required.\nPassword is required.", text(activity, R.id.sign_in_error));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
