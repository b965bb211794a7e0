package us.obvetra.app.signIn.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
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
import us.obvetra.app.core.ui.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSession.stopServer(server);
    }

    private static SignInActivity signIn(String email, String password) {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.sign_in_email)).setText(email);
        ((EditText) activity.findViewById(R.id.sign_in_password)).setText(password);
        activity.findViewById(R.id.sign_in_button).performClick();
        return activity;
    }

    private static String error(SignInActivity activity) {
        return ((TextView) activity.findViewById(R.id.sign_in_error)).getText().toString();
    }

    @Test
    public void rightPasswordKeepsTheSessionAndOpensHome() throws Exception {
        SignInActivity activity = signIn("alex@example.com", "secret123");
        TestSession.waitUntil(activity::isFinishing);

        assertTrue(MainApplication.getUserData().isValidToken());
        assertNotNull(MainApplication.getUserData().getUser());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordIsRefusedAndNothingIsKept() throws Exception {
        SignInActivity activity = signIn("alex@example.com", "wrong-password");
        TestSession.waitUntil(() -> !error(activity).isEmpty());

        assertEquals("The email or password is incorrect.", error(activity));
        assertFalse(activity.isFinishing());
        assertFalse(MainApplication.getUserData().isValidToken());
        assertNull(MainApplication.getUserData().getUser());
    }

    @Test
    public void emptyFormShowsBothValidatorMessagesWithoutSigningIn() {
        SignInActivity activity = signIn("", "");

        assertEquals("Email is required.\nPassword is required.", error(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
