/*
 * Checks the task list of week 1 of nutrition plan 1 against the class's test server. It covers
 * four task rows and three meal cards per day, logging a meal from a card, and checking and
 * unchecking a task. It also covers the refusal shown for a day after the plan's current day. Each
 * open waits until the four rows are drawn, and several checks reopen the screen to read the state
 * the server kept.
 */
package us.obvetra.app.nutritionTask.ui.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static us.obvetra.app.TestSession.*;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.leanondigital.ibxrunning.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import us.obvetra.app.meal.ui.activities.MealDetailsActivity;

@RunWith(RobolectricTestRunner.class)
public class NutritionProgramTaskActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /** The tasks of a day of week 1 of the active plan, which is on day 3, once shown. */
    private static NutritionProgramTaskActivity open(int day) {
        Intent intent = new Intent().putExtra("nutritionProgramId", 1).putExtra("week", 1).putExtra("day", day);
        NutritionProgramTaskActivity activity = Robolectric.buildActivity(NutritionProgramTaskActivity.class, intent).setup().get();
        // Four rows is the full day; fewer means the answer has not been drawn yet.
        waitUntil(() -> ((LinearLayout) activity.findViewById(R.id.nutrition_task_list)).getChildCount() == 4);
        return activity;
    }

    private static CheckBox task(NutritionProgramTaskActivity activity, int position) {
        return ((LinearLayout) activity.findViewById(R.id.nutrition_task_list)).getChildAt(position).findViewById(R.id.nutrition_task_check);
    }

    /** The first meal card (a MealTaskFragment) of the day. */
    private static View card(NutritionProgramTaskActivity activity) {
        return activity.getSupportFragmentManager().getFragments().get(0).requireView();
    }

    @Test
    public void showsTheDayTasksWithMealCardsAndAMealLoggedFromItsCardIsDone() {
        NutritionProgramTaskActivity activity = open(3);
        assertEquals("Drink 2 litres of water", text(task(activity, 2)));
        assertEquals(3, activity.getSupportFragmentManager().getFragments().size());
        assertEquals("Overnight oats with berries", text(card(activity), R.id.meal_task_name));
        assertFalse(task(activity, 0).isChecked());

        card(activity).performClick();
        Intent details = started(activity, MealDetailsActivity.class);
        assertEquals("n1-w1-d3-0", details.getStringExtra("taskUid"));
        MealDetailsActivity meal = Robolectric.buildActivity(MealDetailsActivity.class, details).setup().get();
        waitUntil(() -> meal.findViewById(R.id.meal_log).isEnabled());
        click(meal, R.id.meal_log);
        waitUntil(meal::isFinishing);
        // The two activities are built separately, so the meal screen's result code is delivered
        // to the task screen by hand, as the system would on return.
        shadowOf(activity).receiveResult(details, shadowOf(meal).getResultCode(), null);
        waitUntil(() -> task(activity, 0).isChecked());
    }

    @Test
    public void aTaskCheckedThenUncheckedIsDoneThenUndone() {
        NutritionProgramTaskActivity activity = open(3);
        CheckBox water = task(activity, 2);
        water.performClick();
        // The wait ends only when the row holds a different CheckBox, so the test relies on the
        // list being redrawn after the change is answered.
        waitUntil(() -> task(activity, 2) != water);
        // A freshly opened screen reloads the day, so its checked box shows the state the server
        // stored, not the local click.
        assertTrue(task(open(3), 2).isChecked());

        CheckBox checked = task(activity, 2);
        checked.performClick();
        waitUntil(() -> task(activity, 2) != checked);
        // The second click, on the redrawn row, undoes the task, and a new screen again confirms
        // it from the server.
        assertFalse(task(open(3), 2).isChecked());
    }

    /** A later day's cards are not interactive: a tap only tells the host, which says why. */
    @Test
    public void aLaterDayCanNotBeDoneYet() {
        NutritionProgramTaskActivity activity = open(4);
        // On day 4, after the current day 3, the task boxes are disabled.
        assertFalse(task(activity, 0).isEnabled());

        card(activity).performClick();

        // No meal screen is started; the tap only ends in the message.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("You can log this meal on its day.", text(activity, R.id.nutrition_task_message));
    }

    /** A card re-created with the activity (a rotation while offline, so the cards are not reloaded) still tells its host of a tap. */
    @Test
    public void aCardReCreatedWithTheActivityStillTellsTheHost() {
        Intent intent = new Intent().putExtra("nutritionProgramId", 1).putExtra("week", 1).putExtra("day", 4);
        ActivityController<NutritionProgramTaskActivity> controller = Robolectric.buildActivity(NutritionProgramTaskActivity.class, intent).setup();
        // Three fragments mean the cards of day 4 are in place before the re-creation.
        waitUntil(() -> controller.get().getSupportFragmentManager().getFragments().size() == 3);

        // With no active network the re-created screen cannot fetch again, so the card tapped next
        // is the one restored with the activity.
        shadowOf((ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        NutritionProgramTaskActivity activity = controller.recreate().get();
        card(activity).performClick();

        assertEquals("You can log this meal on its day.", text(activity, R.id.nutrition_task_message));
    }
}
