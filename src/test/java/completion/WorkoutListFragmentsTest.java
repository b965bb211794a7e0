/*
 * Robolectric tests that open a workout list screen from the More tab, tap its only row and check
 * the extras of the player intent that the tap starts. tapTheRow does the shared open, wait, check
 * and tap, and each test asserts only on the intent it returns.
 */
package completion;

import static org.junit.Assert.assertEquals;
import static us.obvetra.app.TestSession.*;

import android.content.Intent;
import android.widget.LinearLayout;

import com.leanondigital.ibxrunning.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import us.obvetra.app.core.ui.activities.MainActivity;
import us.obvetra.app.midaZoNew.ui.activities.ExercisePlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class WorkoutListFragmentsTest {

    /**
     * One Server serves the whole class: as a JUnit class rule it starts before the first test and
     * stops after the last.
     */
    @ClassRule
    public static final Server SERVER = new Server();

    /** Opens the screen of the More list's button, checks its one row and taps it, which opens the player. */
    private static Intent tapTheRow(int button, String row) {
        MainActivity activity = openFromMore(button);
        LinearLayout list = activity.findViewById(R.id.workout_list);
        // The rows load asynchronously, so the child count is polled rather than read at once.
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals(row, text(list.getChildAt(0)));
        list.getChildAt(0).performClick();
        return started(activity, ExercisePlayerActivity.class);
    }

    @Test
    public void workoutsOpenTheTappedWorkoutInThePlayer() {
        // With 0 as the default, a missing workoutId extra fails against 3 instead of passing
        // silently.
        assertEquals(3, tapTheRow(R.id.more_workouts, "Morning mobility").getIntExtra("workoutId", 0));
    }

    @Test
    public void programProgressOpensTheProgramsNextWorkoutInThePlayer() {
        Intent player = tapTheRow(R.id.more_program_progress, "Lean and Fit: 1 of 2 workouts done");
        assertEquals(2, player.getIntExtra("programId", 0));
        assertEquals("w1d2", player.getStringExtra("weekItemUid"));
    }
}
