package completion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;
import us.obvetra.app.TestSession;
import us.obvetra.app.core.ui.activities.MainActivity;
import us.obvetra.app.midaZoNew.ui.activities.ExercisePlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class WorkoutListFragmentsTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSession.stopServer(server);
    }

    /** Opens the screen of the More list's button and waits for its one row. */
    private static MainActivity open(int button) throws Exception {
        TestSession.signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.nav_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout list = activity.findViewById(R.id.workout_list);
        TestSession.waitUntil(() -> list.getChildCount() > 0);
        assertEquals(1, list.getChildCount());
        return activity;
    }

    private static TextView row(MainActivity activity) {
        return (TextView) ((LinearLayout) activity.findViewById(R.id.workout_list)).getChildAt(0);
    }

    private static Intent tap(MainActivity activity) {
        row(activity).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExercisePlayerActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void workoutsOpenTheTappedWorkoutInThePlayer() throws Exception {
        MainActivity activity = open(R.id.more_workouts);
        assertEquals("Morning mobility", row(activity).getText().toString());

        assertEquals(3, tap(activity).getIntExtra("workoutId", 0));
    }

    @Test
    public void programProgressOpensTheProgramsNextWorkoutInThePlayer() throws Exception {
        MainActivity activity = open(R.id.more_program_progress);
        assertEquals("Strength Basics: 1 of 2 workouts done", row(activity).getText().toString());

        Intent player = tap(activity);
        assertEquals(7, player.getIntExtra("programId", 0));
        assertEquals("w1d2", player.getStringExtra("weekItemUid"));
    }
}
