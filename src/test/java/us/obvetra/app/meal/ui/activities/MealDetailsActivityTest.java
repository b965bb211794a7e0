package us.obvetra.app.meal.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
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

import server.BackendServer;
import us.obvetra.app.TestSession;
import us.obvetra.app.grocery.ui.activities.GroceryListActivity;
import widget.IngredientView;

import static us.obvetra.app.grocery.ui.activities.GroceryListActivityTest.item;
import static us.obvetra.app.grocery.ui.activities.GroceryListActivityTest.openList;

@RunWith(RobolectricTestRunner.class)
public class MealDetailsActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSession.stopServer(server);
    }

    /** The details of a meal opened from a nutrition task, once the meal is shown. */
    static MealDetailsActivity open(int mealId, String taskUid) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MealDetailsActivity.class)
                .putExtra("mealId", mealId).putExtra("taskUid", taskUid).putExtra("nutritionProgramId", 7);
        MealDetailsActivity activity = Robolectric.buildActivity(MealDetailsActivity.class, intent).setup().get();
        TestSession.waitUntil(() -> activity.findViewById(R.id.meal_log).isEnabled());
        return activity;
    }

    private static CheckBox ingredient(MealDetailsActivity activity, int position) {
        LinearLayout ingredients = activity.findViewById(R.id.meal_ingredients);
        return ((IngredientView) ingredients.getChildAt(position)).binding.title;
    }

    @Test
    public void showsTheMealAndALoggedMealReturnsOk() throws Exception {
        MealDetailsActivity activity = open(1, "task-1");

        assertEquals("Overnight oats with berries", ((TextView) activity.findViewById(R.id.meal_name)).getText().toString());
        assertEquals("420 kcal · 10 min", ((TextView) activity.findViewById(R.id.meal_info)).getText().toString());
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.meal_ingredients)).getChildCount());
        assertEquals("200 ml milk", ingredient(activity, 1).getText().toString());

        activity.findViewById(R.id.meal_log).performClick();
        TestSession.waitUntil(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aFailedLogShowsTheErrorAndLetsTheUserTryAgain() throws Exception {
        MealDetailsActivity first = open(2, "task-2");
        first.findViewById(R.id.meal_log).performClick();
        TestSession.waitUntil(first::isFinishing);

        MealDetailsActivity again = open(2, "task-2");
        again.findViewById(R.id.meal_log).performClick();
        TextView error = again.findViewById(R.id.meal_error);
        TestSession.waitUntil(() -> error.length() > 0);

        assertEquals("This meal is already logged for this task.", error.getText().toString());
        assertTrue(again.findViewById(R.id.meal_log).isEnabled());
        assertFalse(again.isFinishing());
    }

    @Test
    public void addAllThenToggleThenServingsThenRemoveSelectedLeaveTheRightItems() throws Exception {
        MealDetailsActivity details = open(4, null);
        details.findViewById(R.id.meal_add_all).performClick();
        TestSession.waitUntil(() -> ingredient(details, 0).isChecked());
        ingredient(details, 0).performClick();
        TestSession.waitUntil(() -> !ingredient(details, 0).isChecked());
        ((EditText) details.findViewById(R.id.meal_servings)).setText("2");
        details.findViewById(R.id.meal_servings_save).performClick();
        TestSession.waitUntil(() -> ingredient(details, 1).getText().toString().startsWith("150"));
        assertTrue(ingredient(details, 1).isChecked());

        GroceryListActivity groceries = openList(3);
        assertEquals("150 g rice (Salmon with rice)", item(groceries, 2));
        LinearLayout list = groceries.findViewById(R.id.grocery_items);
        list.getChildAt(0).performClick();
        list.getChildAt(2).performClick();
        groceries.findViewById(R.id.grocery_remove_selected).performClick();
        TestSession.waitUntil(() -> list.getChildCount() == 1);

        assertEquals(1, list.getChildCount());
        assertEquals("1 can chopped tomatoes (Tomato lentil soup)", item(groceries, 0));
    }
}
