package meal.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.leanondigital.ibxrunning.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import taskcallbacks.TaskCallbacks;
import us.obvetra.app.home.api.models.response.MealModel;
import us.obvetra.app.meal.ui.activities.MealDetailsActivity;

@RunWith(RobolectricTestRunner.class)
public class MealTaskFragmentTest {

    private final List<String> calls = new ArrayList<>();

    private final TaskCallbacks callbacks = new TaskCallbacks(new TaskCallbacks.Host() {
        @Override
        public void onMealDetailsResult() {
            calls.add("result");
        }

        @Override
        public void onNonInteractiveMealClick() {
            calls.add("non-interactive");
        }
    });

    private MealTaskFragment card;

    private FragmentActivity host(boolean interactive) {
        MealModel meal = new Gson().fromJson("{\"id\": 2, \"name\": \"Chicken soup\", \"preparation_time_in_minutes\": 40,"
                + " \"number_of_calories\": 350, \"meal_groups\": [{\"id\": 2, \"name\": \"Lunch\"}, {\"id\": 3, \"name\": \"Dinner\"}]}",
                MealModel.class);
        Bundle arguments = new Bundle();
        arguments.putParcelable("mealModel", meal);
        arguments.putString("taskUid", "task-9");
        arguments.putBoolean("nutritionTaskIsInteractive", interactive);
        arguments.putInt("nutritionProgramId", 5);
        card = new MealTaskFragment(callbacks);
        card.setArguments(arguments);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        return activity;
    }

    @Test
    public void anInteractiveCardOpensTheMealAndHandsItsLoggedResultToTheHost() {
        FragmentActivity activity = host(true);
        assertEquals("Chicken soup", ((TextView) activity.findViewById(R.id.meal_task_name)).getText().toString());
        assertEquals("Dinner", ((TextView) activity.findViewById(R.id.meal_task_group)).getText().toString());
        assertEquals("40 min", ((TextView) activity.findViewById(R.id.meal_task_duration)).getText().toString());

        card.requireView().performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MealDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("mealId", 0));
        assertEquals("task-9", started.getStringExtra("taskUid"));
        assertEquals(5, started.getIntExtra("nutritionProgramId", 0));

        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("result"), calls);
    }

    @Test
    public void aNonInteractiveCardOnlyTellsTheHost() {
        FragmentActivity activity = host(false);
        card.requireView().performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(List.of("non-interactive"), calls);
    }
}
