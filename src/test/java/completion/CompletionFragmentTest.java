package completion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import server.BackendServer;
import us.obvetra.app.TestSession;
import us.obvetra.app.midaZoNew.ui.activities.ExercisePlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class CompletionFragmentTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSession.stopServer(server);
    }

    /** Plays the program's last workout to its end, where the player shows the plan completion. */
    private static ExercisePlayerActivity finishProgram() throws Exception {
        ExercisePlayerActivity activity = Robolectric.buildActivity(ExercisePlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExercisePlayerActivity.class)
                        .putExtra("programId", 7).putExtra("weekItemUid", "w1d2")).setup().get();
        View completion = activity.findViewById(R.id.player_completion);
        TextView name = activity.findViewById(R.id.player_name);
        TestSession.waitUntil(() -> !name.getText().toString().isEmpty());
        for (int i = 0; i < 3 && completion.getVisibility() != View.VISIBLE; i++) {
            String before = name.getText().toString();
            activity.findViewById(R.id.player_finish_exercise).performClick();
            TestSession.waitUntil(() -> completion.getVisibility() == View.VISIBLE || !name.getText().toString().equals(before));
        }
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());
        return activity;
    }

    private static String activatedPrograms() throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create(server.baseUrl() + "/api/v1.0/white-label/program/activated")).build(),
                HttpResponse.BodyHandlers.ofString()).body();
    }

    @Test
    public void finishingTheProgramShowsItsCompletionAndConfirmingRestoresTheToolbar() throws Exception {
        ExercisePlayerActivity activity = finishProgram();
        assertEquals("You have completed Strength Basics. Great job!",
                ((TextView) activity.findViewById(R.id.description_text)).getText().toString());

        activity.findViewById(R.id.submit_button).performClick();
        TestSession.waitUntil(() -> activity.findViewById(R.id.toolbar).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
        assertTrue(activatedPrograms().contains("\"data\":[]"));
    }

    @Test
    public void backPressConfirmsTheCompletion() throws Exception {
        ExercisePlayerActivity activity = finishProgram();

        activity.getOnBackPressedDispatcher().onBackPressed();
        TestSession.waitUntil(() -> activity.findViewById(R.id.toolbar).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
        assertTrue(activatedPrograms().contains("\"data\":[]"));
    }

    @Test
    public void failedConfirmationReachesShowErrorAndEndsLoading() throws Exception {
        ExercisePlayerActivity activity = Robolectric.buildActivity(ExercisePlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExercisePlayerActivity.class).putExtra("workoutId", 3))
                .setup().get();
        Bundle arguments = new Bundle();
        arguments.putString("programName", "Unknown");
        arguments.putInt("activatedProgramDetailsId", 99);
        CompletionFragment completion = new CompletionFragment();
        completion.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.player_completion, completion).commitNow();

        completion.requireView().findViewById(R.id.submit_button).performClick();
        assertEquals(View.VISIBLE, completion.requireView().findViewById(R.id.loading_indicator).getVisibility());
        TestSession.waitUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Program not found.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, completion.requireView().findViewById(R.id.loading_indicator).getVisibility());
    }
}
