package us.obvetra.app.midaZoNew.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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

import server.BackendServer;
import us.obvetra.app.TestSession;

@RunWith(RobolectricTestRunner.class)
public class ExercisePlayerActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSession.stopServer(server);
    }

    private static ExercisePlayerActivity open(Intent extras) throws Exception {
        ExercisePlayerActivity activity = Robolectric.buildActivity(ExercisePlayerActivity.class,
                extras.setClass(RuntimeEnvironment.getApplication(), ExercisePlayerActivity.class)).setup().get();
        TestSession.waitUntil(() -> !text(activity, R.id.player_name).isEmpty());
        return activity;
    }

    private static ExercisePlayerActivity program() throws Exception {
        return open(new Intent().putExtra("programId", 7).putExtra("weekItemUid", "w1d2"));
    }

    private static String text(ExercisePlayerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view and waits until the text of the view with id watched changes. */
    private static void tap(ExercisePlayerActivity activity, int id, int watched) throws Exception {
        tap(activity, activity.findViewById(id), watched);
    }

    private static void tap(ExercisePlayerActivity activity, View view, int watched) throws Exception {
        String before = text(activity, watched);
        view.performClick();
        TestSession.waitUntil(() -> !text(activity, watched).equals(before));
    }

    @Test
    public void programWorkoutFinishesASetSavesValuesAndShowsTheirHistory() throws Exception {
        ExercisePlayerActivity activity = program();
        assertEquals("Week 1, day 2", text(activity, R.id.player_title));
        String exercise = text(activity, R.id.player_name);

        tap(activity, R.id.player_finish_set, R.id.player_sets);
        assertTrue(text(activity, R.id.player_sets).startsWith("Sets done: "));
        ((EditText) activity.findViewById(R.id.player_reps)).setText("12");
        ((EditText) activity.findViewById(R.id.player_weight)).setText("45.5");
        tap(activity, R.id.player_save, R.id.player_saved);
        assertTrue(text(activity, R.id.player_saved).endsWith(": 12 reps, 45.5 kg"));

        LinearLayout history = activity.findViewById(R.id.player_history);
        activity.findViewById(R.id.player_history_button).performClick();
        TestSession.waitUntil(() -> history.getChildCount() > 0);
        assertTrue(((TextView) history.getChildAt(0)).getText().toString().endsWith(": 12 reps, 45.5 kg"));
        assertEquals(exercise, text(activity, R.id.player_name));
    }

    @Test
    public void walkingNextToTheEndAndPreviousBack() throws Exception {
        ExercisePlayerActivity activity = open(new Intent().putExtra("workoutId", 3));
        while (activity.findViewById(R.id.player_next).isEnabled()) {
            tap(activity, R.id.player_next, R.id.player_position);
        }
        assertEquals("Exercise 2 of 2", text(activity, R.id.player_position));
        assertTrue(activity.findViewById(R.id.player_previous).isEnabled());

        tap(activity, R.id.player_previous, R.id.player_position);
        assertEquals("Exercise 1 of 2", text(activity, R.id.player_position));
        assertFalse(activity.findViewById(R.id.player_previous).isEnabled());
        assertTrue(activity.findViewById(R.id.player_next).isEnabled());
    }

    @Test
    public void swapReplacesTheCurrentExercise() throws Exception {
        ExercisePlayerActivity activity = program();
        TextView alternative = (TextView) ((LinearLayout) activity.findViewById(R.id.player_alternatives)).getChildAt(0);
        String replacement = alternative.getText().toString();
        String position = text(activity, R.id.player_position);

        tap(activity, alternative, R.id.player_name);

        assertEquals(replacement, text(activity, R.id.player_name));
        assertEquals(position, text(activity, R.id.player_position));
        assertEquals("Sets done: 0 of 2", text(activity, R.id.player_sets));
    }

    @Test
    public void serverErrorReachesShowError() throws Exception {
        ExercisePlayerActivity activity = Robolectric.buildActivity(ExercisePlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExercisePlayerActivity.class).putExtra("workoutId", 99))
                .setup().get();
        TestSession.waitUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Workout not found.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.findViewById(R.id.player_finish_set).isEnabled());
    }
}
