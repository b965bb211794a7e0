/*
 * Drives the exercise player against the class's test server, opened either for a program week
 * item or for a single workout. Each interaction goes through tap, which waits for a watched text
 * to change. The screen's answers come back asynchronously, so idling the looper once would not
 * wait for them.
 */
package us.obvetra.app.midaZoNew.ui.activities;

import static org.junit.Assert.*;
import static us.obvetra.app.TestSession.*;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.leanondigital.ibxrunning.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExercisePlayerActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    private ExercisePlayerActivity activity;

    private void open(Intent extras) {
        activity = Robolectric.buildActivity(ExercisePlayerActivity.class, extras).setup().get();
        // An empty exercise name means the first load has not answered yet.
        waitUntil(() -> !text(activity, R.id.player_name).isEmpty());
    }

    private void openProgram() {
        open(new Intent().putExtra("programId", 2).putExtra("weekItemUid", "w1d2"));
    }

    /** Taps the view and waits until the text of the view with id watched changes. */
    private void tap(View view, int watched) {
        // The text before the click is the baseline; if the click never changes it, waitUntil
        // fails after ten seconds.
        String before = text(activity, watched);
        view.performClick();
        waitUntil(() -> !text(activity, watched).equals(before));
    }

    @Test
    public void programWorkoutFinishesASetSavesValuesAndShowsTheirHistory() {
        openProgram();
        assertEquals("Week 1, day 2", text(activity, R.id.player_title));
        String exercise = text(activity, R.id.player_name);

        tap(activity.findViewById(R.id.player_finish_set), R.id.player_sets);
        assertTrue(text(activity, R.id.player_sets).startsWith("Sets done: "));
        type(activity, R.id.player_reps, "12");
        type(activity, R.id.player_weight, "45.5");
        tap(activity.findViewById(R.id.player_save), R.id.player_saved);
        // The saved line ends with the values typed, so 12 and 45.5 must come back formatted as
        // reps and kilograms.
        assertTrue(text(activity, R.id.player_saved).endsWith(": 12 reps, 45.5 kg"));

        LinearLayout history = activity.findViewById(R.id.player_history);
        click(activity, R.id.player_history_button);
        waitUntil(() -> history.getChildCount() > 0);
        assertTrue(text(history.getChildAt(0)).endsWith(": 12 reps, 45.5 kg"));
        // Loading the history must not move the player off the current exercise.
        assertEquals(exercise, text(activity, R.id.player_name));
    }

    @Test
    public void walkingNextToTheEndAndPreviousBack() {
        open(new Intent().putExtra("workoutId", 3));
        // Each tap waits for the position text to change, so the loop advances one exercise per
        // pass and stops once next is disabled on the last one.
        while (activity.findViewById(R.id.player_next).isEnabled()) {
            tap(activity.findViewById(R.id.player_next), R.id.player_position);
        }
        assertEquals("Exercise 2 of 2", text(activity, R.id.player_position));
        assertTrue(activity.findViewById(R.id.player_previous).isEnabled());

        tap(activity.findViewById(R.id.player_previous), R.id.player_position);
        assertEquals("Exercise 1 of 2", text(activity, R.id.player_position));
        // On the first of two exercises, previous is disabled and next is enabled again.
        assertFalse(activity.findViewById(R.id.player_previous).isEnabled());
        assertTrue(activity.findViewById(R.id.player_next).isEnabled());
    }

    @Test
    public void swapReplacesTheCurrentExercise() {
        openProgram();
        View alternative = ((LinearLayout) activity.findViewById(R.id.player_alternatives)).getChildAt(0);
        String replacement = text(alternative);
        String position = text(activity, R.id.player_position);

        tap(alternative, R.id.player_name);

        assertEquals(replacement, text(activity, R.id.player_name));
        assertEquals(position, text(activity, R.id.player_position));
        // A swap keeps the position but resets the sets counter to zero of the two sets.
        assertEquals("Sets done: 0 of 2", text(activity, R.id.player_sets));
    }
}
