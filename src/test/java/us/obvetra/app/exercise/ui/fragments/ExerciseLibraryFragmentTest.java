package us.obvetra.app.exercise.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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

import server.BackendServer;
import us.obvetra.app.TestSession;
import us.obvetra.app.core.ui.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ExerciseLibraryFragmentTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSession.stopServer(server);
    }

    private static String row(LinearLayout list, int index) {
        return ((TextView) list.getChildAt(index)).getText().toString();
    }

    @Test
    public void libraryShowsExercisesByLevelPageAndSearchAndOpensOne() throws Exception {
        TestSession.signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.nav_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.more_exercises).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout levels = activity.findViewById(R.id.exercise_levels);
        LinearLayout list = activity.findViewById(R.id.exercise_list);
        TestSession.waitUntil(() -> levels.getChildCount() == 3 && list.getChildCount() == 5);
        assertEquals("Intermediate", ((TextView) levels.getChildAt(1)).getText().toString());
        assertEquals("Squat", row(list, 0));

        activity.findViewById(R.id.exercise_more).performClick();
        TestSession.waitUntil(() -> list.getChildCount() == 8);
        assertEquals("Pull-up", row(list, 7));

        levels.getChildAt(1).performClick();
        TestSession.waitUntil(() -> list.getChildCount() == 2);
        assertEquals("Deadlift", row(list, 0));

        activity.findViewById(R.id.exercise_level_all).performClick();
        TestSession.waitUntil(() -> list.getChildCount() == 5);
        ((EditText) activity.findViewById(R.id.exercise_search)).setText("PU");
        activity.findViewById(R.id.exercise_search_button).performClick();
        TestSession.waitUntil(() -> list.getChildCount() == 2 && row(list, 0).equals("Push-up"));
        assertEquals("Pull-up", row(list, 1));

        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestSession.waitUntil(() -> activity.findViewById(R.id.exercise_details_description) != null
                && !((TextView) activity.findViewById(R.id.exercise_details_name)).getText().toString().isEmpty());
        assertEquals("Pull-up", ((TextView) activity.findViewById(R.id.exercise_details_name)).getText().toString());
        assertEquals("Hang from the bar and pull your chin over it.",
                ((TextView) activity.findViewById(R.id.exercise_details_description)).getText().toString());
    }
}
