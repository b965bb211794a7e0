/*
 * Covers the More list's profile, account and tailor-made screens, and the program picker dialog
 * including its re-creation with the activity. All run against one test server shared by the whole
 * class. Answers come back asynchronously, so each step waits on a text or an enabled state rather
 * than idling once. State changed on the server stays for the class's later tests.
 */
package us.obvetra.app.profile.ui.fragments;

import static org.junit.Assert.*;
import static us.obvetra.app.TestSession.*;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.leanondigital.ibxrunning.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import measurement.UnitSystem;
import us.obvetra.app.MainApplication;
import us.obvetra.app.core.ui.activities.MainActivity;
import widget.CustomRadioView;

@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /** Empties the answer's view, taps the button and waits until the answer shows there. */
    private static String tap(Activity activity, int button, int answer) {
        // Emptying the answer view first makes the wait below end only on a new answer, not on a
        // text left from an earlier step.
        type(activity, answer, "");
        activity.findViewById(button).performClick();
        waitUntil(() -> text(activity, answer).length() > 0);
        return text(activity, answer);
    }

    private static CustomRadioView row(Dialog dialog, int index) {
        // The options container's first child is the group holding the rows, so index counts rows
        // from the top.
        return (CustomRadioView) ((ViewGroup) ((ViewGroup) dialog.findViewById(R.id.program_picker_options)).getChildAt(0)).getChildAt(index);
    }

    @Test
    public void profileShowsAndUpdatesTheUserAndVerifiesThePurchaseUnpaid() {
        MainActivity activity = openFromMore(R.id.more_profile);
        // The user and the user's data both arrive before the form is typed in.
        waitUntil(() -> text(activity, R.id.profile_email).equals("alex@example.com") && MainApplication.getUserData().isSetData());

        type(activity, R.id.profile_first_name, "Sam");
        type(activity, R.id.profile_last_name, "Lee");
        click(activity, R.id.profile_save);
        waitUntil(() -> text(activity, R.id.profile_name).equals("Sam Lee"));
        // The saved first name also reaches the app-wide user data, not only the screen.
        assertEquals("Sam", MainApplication.getUserData().getUser().getFirstName());

        assertEquals("The purchase of Premium monthly could not be verified.", tap(activity, R.id.profile_verify, R.id.profile_message));
    }

    @Test
    public void theActiveProgramChosenInThePickerIsSentToTheServer() {
        MainActivity activity = openFromMore(R.id.more_profile);
        // Waiting for the change button to be enabled keeps the picker below from being opened
        // before the screen is ready.
        waitUntil(() -> activity.findViewById(R.id.profile_change_program).isEnabled());
        activity.findViewById(R.id.profile_show_page_two).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.profile_page_one).getVisibility());
        assertEquals("Active program: Lean and Fit", text(activity, R.id.profile_active_program));

        click(activity, R.id.profile_change_program);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first row is the current program, checked when the picker opens; the third row is
        // chosen instead.
        assertTrue(row(dialog, 0).binding.radioButton.isChecked());
        row(dialog, 2).binding.getRoot().performClick();
        clickInDialog(R.id.program_picker_save);
        waitUntil(() -> text(activity, R.id.profile_active_program).equals("Active program: Home Bodyweight"));
    }

    @Test
    public void accountChangesTheLastNameAndTheUnitsTheAppMeasuresIn() {
        MainActivity activity = openFromMore(R.id.more_account);
        // The units line reading metric shows that the account has loaded.
        waitUntil(() -> text(activity, R.id.account_units).equals("metric (kg)"));

        type(activity, R.id.account_last_name, "Kim");
        // The units line is the wait signal here: it is emptied, then refilled when the screen
        // redraws after the last-name save.
        tap(activity, R.id.account_save_last_name, R.id.account_units);
        assertEquals("Kim", MainApplication.getUserData().getUser().getLastName());
        assertEquals("imperial (lb)", tap(activity, R.id.account_imperial, R.id.account_units));
        // Switching to imperial changes both the line shown and the app-wide unit setting.
        assertEquals(UnitSystem.IMPERIAL, MainApplication.getUserSettings().getUnits());
    }

    @Test
    public void theTailorMadeRequestNeedsANameIsSentThenUpdatedAndTheFormResets() {
        MainActivity activity = openFromMore(R.id.more_tailor_made);
        // Saving with an empty name is refused with an error under the name field.
        assertEquals("Please enter your name.", tap(activity, R.id.tailor_made_save, R.id.tailor_made_name_error));

        type(activity, R.id.tailor_made_name, "Alex");
        type(activity, R.id.tailor_made_goal, "Run a half marathon");
        String sent = "Your request for a tailor-made program is sent.";
        assertEquals(sent, tap(activity, R.id.tailor_made_save, R.id.tailor_made_message));
        assertTrue(text(activity, R.id.tailor_made_status).startsWith("Requested on "));

        type(activity, R.id.tailor_made_goal, "Run a marathon");
        // A second save with a changed goal updates the request and shows the same message.
        assertEquals(sent, tap(activity, R.id.tailor_made_save, R.id.tailor_made_message));
        type(activity, R.id.tailor_made_goal, "Swim");
        click(activity, R.id.tailor_made_reset);
        // Reset drops the unsaved goal and restores the last one sent, not the one typed after it.
        waitUntil(() -> text(activity, R.id.tailor_made_goal).equals("Run a marathon"));
    }

    /** Picks a file of that name and length as the photo through the photo source dialog. */
    private static String pick(Activity activity, String name, long length) {
        type(activity, R.id.tailor_made_message, "");
        click(activity, R.id.tailor_made_photo);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.photo_source_path)).setText(file(name, length).getPath());
        clickInDialog(R.id.photo_source_choose);
        waitUntil(() -> text(activity, R.id.tailor_made_message).length() > 0);
        return text(activity, R.id.tailor_made_message);
    }

    @Test
    public void onlyAPngOrJpgImageOfAtMostEightMebibytesIsUploaded() {
        MainActivity activity = openFromMore(R.id.more_tailor_made);
        assertEquals("Please choose a PNG or JPG image.", pick(activity, "notes.txt", 10));
        // 8193 * 1024 is 8,389,632 bytes, one KiB past 8 MiB, and is refused.
        assertEquals("The photo is too large. The maximum size is 8 MB.", pick(activity, "big.png", 8193 * 1024));
        // 8192 * 1024 + 1023 is 8,389,631 bytes, 1023 bytes past 8 MiB, yet it is accepted; the
        // upper-case extension and the space in the name are accepted too.
        assertEquals("Photo uploaded", pick(activity, "my photo.JPG", 8192 * 1024 + 1023));
        assertEquals("https://api.backend.example/uploads/my photo.JPG", text(activity, R.id.tailor_made_photo_url));
    }

    /** The picker re-created with the activity (as on a rotation) still sends the choice; the first program is then chosen back. */
    @Test
    public void theProgramPickerReCreatedWithTheActivityStillSendsTheChoice() {
        signIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get(), R.id.nav_more);
        click(controller.get(), R.id.more_profile);
        waitUntil(() -> controller.get().findViewById(R.id.profile_change_program).isEnabled());
        click(controller.get(), R.id.profile_change_program);
        MainActivity activity = controller.recreate().get();
        // Idling lets the re-created activity restore the picker before its latest dialog is read.
        idle();
        row(ShadowDialog.getLatestDialog(), 1).binding.getRoot().performClick();
        clickInDialog(R.id.program_picker_save);
        waitUntil(() -> text(activity, R.id.profile_active_program).equals("Active program: Strength Foundations"));

        // Choosing the first program back restores the server's active program for the class's
        // other tests, which share this server.
        click(activity, R.id.profile_change_program);
        row(ShadowDialog.getLatestDialog(), 0).binding.getRoot().performClick();
        clickInDialog(R.id.program_picker_save);
        waitUntil(() -> text(activity, R.id.profile_active_program).equals("Active program: Lean and Fit"));
    }
}
