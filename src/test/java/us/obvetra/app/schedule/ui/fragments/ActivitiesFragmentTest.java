package us.obvetra.app.schedule.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

@RunWith(RobolectricTestRunner.class)
public class ActivitiesFragmentTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSession.stopServer(server);
    }

    private static String state(LinearLayout list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.activity_state)).getText().toString();
    }

    @Test
    public void todaysMealsAndTrainingsAreMarkedDoneAndOpenAgain() throws Exception {
        TestSession.signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.nav_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.more_activities).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout meals = activity.findViewById(R.id.activities_meals);
        LinearLayout trainings = activity.findViewById(R.id.activities_trainings);
        TestSession.waitUntil(() -> meals.getChildCount() > 0);
        assertEquals(3, meals.getChildCount());
        assertEquals(2, trainings.getChildCount());
        assertEquals("Easy 5 km run", ((TextView) trainings.getChildAt(0).findViewById(R.id.activity_name)).getText().toString());
        assertEquals("To do", state(trainings, 0));

        trainings.getChildAt(0).findViewById(R.id.activity_state).performClick();
        TestSession.waitUntil(() -> state(trainings, 0).equals("Done"));
        assertEquals("Done", state(trainings, 0));
        assertEquals("To do", state(meals, 0));
        trainings.getChildAt(0).findViewById(R.id.activity_state).performClick();
        TestSession.waitUntil(() -> state(trainings, 0).equals("To do"));
        assertEquals("To do", state(trainings, 0));
    }
}
