/*
 * Fills a carousel page with a meal's name and a line of its group, preparation time and calories,
 * each number followed by its translated unit label. A tap opens the meal's details with its id
 * under "mealId".
 */
package pages;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import us.obvetra.app.home.api.models.response.MealModel;
import us.obvetra.app.meal.ui.activities.MealDetailsActivity;

public class MealFragment extends PageFragment<MealModel> {

    public MealFragment() {
        super("mealModel");
    }

    @Override
    void show(MealModel meal, TextView name, TextView text, View page) {
        name.setText(meal.getName());
        // The parts are joined as group, time and duration label, calories and calories label,
        // with ", " between the three groups.
        text.setText(meal.getMealGroup() + ", " + meal.getPreparationTimeInMinutesText() + " " + translations.getmTaskItemFragmentDuration()
                + ", " + meal.getNumberOfCaloriesText() + " " + translations.getmTaskItemFragmentCalories());
        page.setOnClickListener(v -> startActivity(new Intent(requireContext(), MealDetailsActivity.class).putExtra("mealId", meal.getId())));
    }
}
