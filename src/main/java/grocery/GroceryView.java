package grocery;

import us.obvetra.app.meal.api.models.response.MealModel;

/** What the meal details client (GroceryRequest) reports to its screen. */
public interface GroceryView {

    void showError(String message);

    void onGroceriesAdded();

    void onGroceryToggled();

    void onServingUpdated();

    void onLogMealSuccess();

    void onLogMealFailed();

    void showMeal(MealModel meal);
}
