/*
 * Opens today's activities from the More screen against the class-wide backend and checks that
 * three meals and two trainings load. It then checks that tapping the first training's state label
 * turns it from To do to Done and back.
 */
package us.obvetra.app.schedule.ui.fragments;

import static org.junit.Assert.assertEquals;
import static us.obvetra.app.TestSession.*;

import android.widget.LinearLayout;

import com.leanondigital.ibxrunning.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import us.obvetra.app.core.ui.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesFragmentTest {

    @ClassRule
    public static final Server SERVER = new Server();

    @Test
    public void todaysMealsAndTrainingsAreMarkedDoneAndOpenAgain() {
        MainActivity activity = openFromMore(R.id.more_activities);
        LinearLayout meals = activity.findViewById(R.id.activities_meals);
        LinearLayout trainings = activity.findViewById(R.id.activities_trainings);
        waitUntil(() -> meals.getChildCount() == 3);
        assertEquals(2, trainings.getChildCount());
        assertEquals("Easy 5 km run", text(trainings.getChildAt(0), R.id.activity_name));
        assertEquals("To do", text(trainings.getChildAt(0), R.id.activity_state));

        // The state label itself is the toggle: the tapped view is the same one whose text is then
        // waited on.
        click(trainings.getChildAt(0), R.id.activity_state);
        waitUntil(() -> text(trainings.getChildAt(0), R.id.activity_state).equals("Done"));
        // Marking a training must leave the first meal's state at To do, so the two lists keep
        // separate states.
        assertEquals("To do", text(meals.getChildAt(0), R.id.activity_state));
        click(trainings.getChildAt(0), R.id.activity_state);
        waitUntil(() -> text(trainings.getChildAt(0), R.id.activity_state).equals("To do"));
    }
}
