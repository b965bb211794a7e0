/*
 * Tests MealDetailsActivity opened with a meal id, a task uid and nutrition program 7. open treats
 * an enabled log button as the sign that the meal is ready, and ingredient reads the CheckBox of
 * one IngredientView row. The cases are: logging a meal, which finishes with RESULT_OK; a refused
 * second log for the same task; an error page; and a chain of grocery changes. The grocery outcome
 * is checked in the list built by GroceryListActivityTest.openList.
 */
package us.obvetra.app.meal.ui.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static us.obvetra.app.TestSession.*;
import static us.obvetra.app.grocery.ui.activities.GroceryListActivityTest.openList;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.leanondigital.ibxrunning.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.obvetra.app.grocery.ui.activities.GroceryListActivity;
import widget.IngredientView;

@RunWith(RobolectricTestRunner.class)
public class MealDetailsActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /** The details of a meal opened from a nutrition task, once the meal is shown. */
    private static MealDetailsActivity open(int mealId, String taskUid) {
        Intent intent = new Intent().putExtra("mealId", mealId).putExtra("taskUid", taskUid).putExtra("nutritionProgramId", 7);
        MealDetailsActivity activity = Robolectric.buildActivity(MealDetailsActivity.class, intent).setup().get();
        waitUntil(() -> activity.findViewById(R.id.meal_log).isEnabled());
        return activity;
    }

    /**
     * position counts rows of the ingredients layout; each row must be an IngredientView, or the
     * cast throws.
     */
    private static CheckBox ingredient(MealDetailsActivity activity, int position) {
        return ((IngredientView) ((LinearLayout) activity.findViewById(R.id.meal_ingredients)).getChildAt(position)).binding.title;
    }

    @Test
    public void showsTheMealAndALoggedMealReturnsOk() {
        MealDetailsActivity activity = open(1, "task-1");
        assertEquals("Overnight oats with berries", text(activity, R.id.meal_name));
        // The info line joins calories and minutes with a middle dot.
        assertEquals("420 kcal · 10 min", text(activity, R.id.meal_info));
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.meal_ingredients)).getChildCount());
        assertEquals("200 ml milk", text(ingredient(activity, 1)));

        click(activity, R.id.meal_log);
        waitUntil(activity::isFinishing);
        // shadowOf exposes the result code set before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void anErrorPageInsteadOfTheMealIsShownAsAnError() throws Exception {
        try (AutoCloseable page = errorPage()) {
            // Only the meal id is passed here; the test checks nothing but that the error text is
            // filled in.
            MealDetailsActivity activity = Robolectric.buildActivity(MealDetailsActivity.class, new Intent().putExtra("mealId", 1)).setup().get();
            waitUntil(() -> text(activity, R.id.meal_error).length() > 0);
        }
    }

    @Test
    public void aFailedLogShowsTheErrorAndLetsTheUserTryAgain() {
        // The first log of meal 2 for task-2 succeeds and finishes. A second activity for the same
        // pair gets the refusal, shows it, keeps the log button enabled and stays open.
        MealDetailsActivity first = open(2, "task-2");
        click(first, R.id.meal_log);
        waitUntil(first::isFinishing);

        MealDetailsActivity again = open(2, "task-2");
        click(again, R.id.meal_log);
        waitUntil(() -> text(again, R.id.meal_error).length() > 0);

        assertEquals("This meal is already logged for this task.", text(again, R.id.meal_error));
        assertTrue(again.findViewById(R.id.meal_log).isEnabled());
        assertFalse(again.isFinishing());
    }

    @Test
    public void addAllThenToggleThenServingsThenRemoveSelectedLeaveTheRightItems() {
        // Meal 4 is opened without a task uid.
        MealDetailsActivity details = open(4, null);
        click(details, R.id.meal_add_all);
        // Add all is expected to check the ingredients; only the first one is awaited.
        waitUntil(() -> ingredient(details, 0).isChecked());
        CheckBox toggled = ingredient(details, 0);
        // performClick flips a CheckBox locally at once, so the wait below compares row instances,
        // not the checked state.
        toggled.performClick();
        // The toggle's answer shows the meal again: the next request must wait for it.
        waitUntil(() -> ingredient(details, 0) != toggled);
        assertFalse(ingredient(details, 0).isChecked());
        type(details, R.id.meal_servings, "2");
        click(details, R.id.meal_servings_save);
        // Saving 2 servings rescales the amounts: the second ingredient then starts with 150 and
        // stays checked.
        waitUntil(() -> text(ingredient(details, 1)).startsWith("150"));
        assertTrue(ingredient(details, 1).isChecked());

        // The rice from this meal shows as the third grocery row with the rescaled amount.
        // Selecting rows 0 and 2 and removing them is expected to leave only the chopped tomatoes.
        GroceryListActivity groceries = openList(3);
        LinearLayout list = groceries.findViewById(R.id.grocery_items);
        assertEquals("150 g rice (Salmon with rice)", text(list.getChildAt(2)));
        list.getChildAt(0).performClick();
        list.getChildAt(2).performClick();
        click(groceries, R.id.grocery_remove_selected);
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("1 can chopped tomatoes (Tomato lentil soup)", text(list.getChildAt(0)));
    }
}
