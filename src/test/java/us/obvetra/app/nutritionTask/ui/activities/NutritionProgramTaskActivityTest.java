package us.obvetra.app.nutritionTask.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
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

import server.BackendServer;
import us.obvetra.app.TestSession;
import us.obvetra.app.meal.ui.activities.MealDetailsActivity;

@RunWith(RobolectricTestRunner.class)
public class NutritionProgramTaskActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSession.stopServer(server);
    }

    /** The tasks of a day of week 1 of the active plan, which is on day 3, once shown. */
    private static NutritionProgramTaskActivity open(int day) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NutritionProgramTaskActivity.class)
                .putExtra("nutritionProgramId", 1).putExtra("week", 1).putExtra("day", day);
        NutritionProgramTaskActivity activity = Robolectric.buildActivity(NutritionProgramTaskActivity.class, intent).setup().get();
        TestSession.waitUntil(() -> ((LinearLayout) activity.findViewById(R.id.nutrition_task_list)).getChildCount() == 4);
        return activity;
    }

    private static CheckBox task(NutritionProgramTaskActivity activity, int position) {
        return ((LinearLayout) activity.findViewById(R.id.nutrition_task_list)).getChildAt(position).findViewById(R.id.nutrition_task_check);
    }

    @Test
    public void showsTheDayTasksWithMealCardsAndAMealLoggedFromItsCardIsDone() throws Exception {
        NutritionProgramTaskActivity activity = open(3);
        assertEquals("Drink 2 litres of water", task(activity, 2).getText().toString());
        assertEquals(3, activity.getSupportFragmentManager().getFragments().size());
        assertFalse(task(activity, 0).isChecked());

        activity.getSupportFragmentManager().getFragments().get(0).requireView().performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals("n1-w1-d3-0", details.getStringExtra("taskUid"));
        MealDetailsActivity meal = Robolectric.buildActivity(MealDetailsActivity.class, details).setup().get();
        TestSession.waitUntil(() -> meal.findViewById(R.id.meal_log).isEnabled());
        meal.findViewById(R.id.meal_log).performClick();
        TestSession.waitUntil(meal::isFinishing);
        shadowOf(activity).receiveResult(details, shadowOf(meal).getResultCode(), null);
        TestSession.waitUntil(() -> task(activity, 0).isChecked());

        assertTrue(task(activity, 0).isChecked());
    }

    @Test
    public void aTaskCheckedThenUncheckedIsDoneThenUndone() throws Exception {
        NutritionProgramTaskActivity activity = open(3);
        CheckBox water = task(activity, 2);
        water.performClick();
        TestSession.waitUntil(() -> task(activity, 2) != water);
        assertTrue(task(open(3), 2).isChecked());

        CheckBox checked = task(activity, 2);
        checked.performClick();
        TestSession.waitUntil(() -> task(activity, 2) != checked);
        assertFalse(task(open(3), 2).isChecked());
    }

    @Test
    public void aLaterDayCanNotBeDoneYet() throws Exception {
        NutritionProgramTaskActivity activity = open(4);
        assertFalse(task(activity, 0).isEnabled());

        activity.getSupportFragmentManager().getFragments().get(0).requireView().performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("You can log this meal on its day.", ((TextView) activity.findViewById(R.id.nutrition_task_message)).getText().toString());
    }
}
