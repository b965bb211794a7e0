package us.obvetra.app.profile.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import measurement.UnitSystem;
import server.BackendServer;
import us.obvetra.app.MainApplication;
import us.obvetra.app.TestSession;
import us.obvetra.app.core.ui.activities.MainActivity;
import widget.CustomRadioView;

@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSession.stopServer(server);
    }

    /** Signs in and opens the screen behind the More list's button. */
    public static MainActivity openFromMore(int button) {
        TestSession.signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.nav_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Empties the answer's view, taps the button and waits until the answer shows there. */
    private static String tap(Activity activity, int button, int answer) throws Exception {
        ((TextView) activity.findViewById(answer)).setText("");
        activity.findViewById(button).performClick();
        TestSession.waitUntil(() -> text(activity, answer).length() > 0);
        return text(activity, answer);
    }

    private static CustomRadioView row(Dialog dialog, int index) {
        return (CustomRadioView) ((ViewGroup) ((ViewGroup) dialog.findViewById(R.id.program_picker_options)).getChildAt(0)).getChildAt(index);
    }

    @Test
    public void profileShowsAndUpdatesTheUserAndVerifiesThePurchaseUnpaid() throws Exception {
        MainActivity activity = openFromMore(R.id.more_profile);
        TestSession.waitUntil(() -> text(activity, R.id.profile_email).length() > 0);
        assertEquals("alex@example.com", text(activity, R.id.profile_email));

        ((TextView) activity.findViewById(R.id.profile_first_name)).setText("Sam");
        ((TextView) activity.findViewById(R.id.profile_last_name)).setText("Lee");
        activity.findViewById(R.id.profile_save).performClick();
        TestSession.waitUntil(() -> text(activity, R.id.profile_name).equals("Sam Lee"));
        assertEquals("Sam", MainApplication.getUserData().getUser().getFirstName());

        assertEquals("The purchase of Premium monthly could not be verified.", tap(activity, R.id.profile_verify, R.id.profile_message));
    }

    @Test
    public void theActiveProgramChosenInThePickerIsSentToTheServer() throws Exception {
        MainActivity activity = openFromMore(R.id.more_profile);
        TestSession.waitUntil(() -> activity.findViewById(R.id.profile_change_program).isEnabled());
        activity.findViewById(R.id.profile_show_page_two).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.profile_page_one).getVisibility());
        assertEquals("Active program: 5K in eight weeks", text(activity, R.id.profile_active_program));

        activity.findViewById(R.id.profile_change_program).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(row(dialog, 0).binding.radioButton.isChecked());
        row(dialog, 2).binding.getRoot().performClick();
        dialog.findViewById(R.id.program_picker_save).performClick();
        TestSession.waitUntil(() -> text(activity, R.id.profile_active_program).endsWith("Half marathon"));
        assertEquals("Active program: Half marathon", text(activity, R.id.profile_active_program));
    }

    @Test
    public void accountChangesTheLastNameAndTheUnitsTheAppMeasuresIn() throws Exception {
        MainActivity activity = openFromMore(R.id.more_account);
        TestSession.waitUntil(() -> text(activity, R.id.account_units).length() > 0);
        assertEquals("metric (kg)", text(activity, R.id.account_units));

        ((TextView) activity.findViewById(R.id.account_last_name)).setText("Kim");
        tap(activity, R.id.account_save_last_name, R.id.account_units);
        assertEquals("Kim", MainApplication.getUserData().getUser().getLastName());
        assertEquals("imperial (lb)", tap(activity, R.id.account_imperial, R.id.account_units));
        assertEquals(UnitSystem.IMPERIAL, MainApplication.getUserSettings().getUnits());
    }

    @Test
    public void theTailorMadeRequestNeedsANameIsSentThenUpdatedAndTheFormResets() throws Exception {
        MainActivity activity = openFromMore(R.id.more_tailor_made);
        assertEquals("Please enter your name.", tap(activity, R.id.tailor_made_save, R.id.tailor_made_name_error));

        ((TextView) activity.findViewById(R.id.tailor_made_name)).setText("Alex");
        ((TextView) activity.findViewById(R.id.tailor_made_goal)).setText("Run a half marathon");
        String sent = "Your request for a tailor-made program is sent.";
        assertEquals(sent, tap(activity, R.id.tailor_made_save, R.id.tailor_made_message));
        assertTrue(text(activity, R.id.tailor_made_status).startsWith("Requested on "));

        ((TextView) activity.findViewById(R.id.tailor_made_goal)).setText("Run a marathon");
        assertEquals(sent, tap(activity, R.id.tailor_made_save, R.id.tailor_made_message));
        ((TextView) activity.findViewById(R.id.tailor_made_goal)).setText("Swim");
        activity.findViewById(R.id.tailor_made_reset).performClick();
        TestSession.waitUntil(() -> text(activity, R.id.tailor_made_goal).equals("Run a marathon"));
        assertEquals("Run a marathon", text(activity, R.id.tailor_made_goal));
    }

    /** Picks a file of that name and length as the photo, as the device's picker hands it back. */
    private static String pick(Activity activity, String name, long length) throws Exception {
        File file = new File(activity.getFilesDir(), name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(length);
        }
        ((TextView) activity.findViewById(R.id.tailor_made_message)).setText("");
        activity.findViewById(R.id.tailor_made_photo).performClick();
        IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        TestSession.waitUntil(() -> text(activity, R.id.tailor_made_message).length() > 0);
        return text(activity, R.id.tailor_made_message);
    }

    @Test
    public void onlyAPngOrJpgImageOfAtMostEightMebibytesIsUploaded() throws Exception {
        MainActivity activity = openFromMore(R.id.more_tailor_made);
        assertEquals("Please choose a PNG or JPG image.", pick(activity, "notes.txt", 10));
        assertEquals("The photo is too large. The maximum size is 8 MB.", pick(activity, "big.png", 8193 * 1024));
        assertEquals("Photo uploaded", pick(activity, "my photo.JPG", 8192 * 1024 + 1023));
        assertEquals("https://api.backend.example/uploads/my photo.JPG", text(activity, R.id.tailor_made_photo_url));
    }
}
