/*
 * Robolectric checks of the plan completion that ExercisePlayerActivity shows after a program's
 * last workout, run against the class's local Server. finishProgram plays workout w1d2 of program
 * 2 to its end, and assertConfirmed waits for the toolbar to return and asks the server whether
 * any activated program remains. A third check adds CompletionFragment by hand for an unknown
 * program, to follow the failure path.
 */
package completion;

import static org.junit.Assert.*;
import static us.obvetra.app.TestSession.*;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.leanondigital.ibxrunning.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import us.obvetra.app.midaZoNew.ui.activities.ExercisePlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class CompletionFragmentTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /** Plays the program's last workout to its end, where the player shows the plan completion. */
    private static ExercisePlayerActivity finishProgram() {
        ExercisePlayerActivity activity = Robolectric.buildActivity(ExercisePlayerActivity.class,
                new Intent().putExtra("programId", 2).putExtra("weekItemUid", "w1d2")).setup().get();
        View completion = activity.findViewById(R.id.player_completion);
        // The player name is filled once the workout has loaded.
        waitUntil(() -> !text(activity, R.id.player_name).isEmpty());
        // Up to three finish clicks, each waiting until either the completion shows or a new
        // exercise name replaces the previous one; the loop stops early once the completion is
        // visible.
        for (int i = 0; i < 3 && completion.getVisibility() != View.VISIBLE; i++) {
            String before = text(activity, R.id.player_name);
            click(activity, R.id.player_finish_exercise);
            waitUntil(() -> completion.getVisibility() == View.VISIBLE || !text(activity, R.id.player_name).equals(before));
        }
        // The toolbar stays hidden while the completion is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());
        return activity;
    }

    /** Confirming restores the toolbar once the stand-in has completed the plan. */
    private static void assertConfirmed(ExercisePlayerActivity activity) throws Exception {
        waitUntil(() -> activity.findViewById(R.id.toolbar).getVisibility() == View.VISIBLE);
        // Queries the server directly with the JDK HttpClient; an empty data array means no
        // program is still activated.
        assertTrue(HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(SERVER.server.baseUrl()
                + "/api/v1.0/white-label/program/activated")).build(), HttpResponse.BodyHandlers.ofString()).body().contains("\"data\":[]"));
    }

    @Test
    public void finishingTheProgramShowsItsCompletionAndConfirmingRestoresTheToolbar() throws Exception {
        ExercisePlayerActivity activity = finishProgram();
        // The message carries the program's name.
        assertEquals("You have completed Lean and Fit. Great job!", text(activity, R.id.description_text));

        activity.findViewById(R.id.submit_button).performClick();
        assertConfirmed(activity);
    }

    @Test
    public void backPressConfirmsTheCompletion() throws Exception {
        ExercisePlayerActivity activity = finishProgram();

        // A back press through the dispatcher confirms the completion just as the submit button
        // does.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertConfirmed(activity);
    }

    @Test
    public void failedConfirmationReachesShowErrorAndEndsLoading() {
        // Launched with only a workout id, so the completion fragment is added by hand.
        ExercisePlayerActivity activity = Robolectric.buildActivity(ExercisePlayerActivity.class,
                new Intent().putExtra("workoutId", 3)).setup().get();
        Bundle arguments = new Bundle();
        arguments.putString("programName", "Unknown");
        // Program details id 99 is unknown to the server, so the confirmation fails.
        arguments.putInt("activatedProgramDetailsId", 99);
        CompletionFragment completion = new CompletionFragment();
        completion.setArguments(arguments);
        // commitNow attaches the fragment at once, so its view exists for the click below.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.player_completion, completion).commitNow();

        completion.requireView().findViewById(R.id.submit_button).performClick();
        // Loading shows at once after the click, before the request returns.
        assertEquals(View.VISIBLE, completion.requireView().findViewById(R.id.loading_indicator).getVisibility());
        waitUntil(() -> ShadowToast.getLatestToast() != null);

        // The server's error text reaches a toast, and loading is hidden again.
        assertEquals("Program not found.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, completion.requireView().findViewById(R.id.loading_indicator).getVisibility());
    }
}
