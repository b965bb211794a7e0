package programdata;

import us.obvetra.app.meal.api.models.post.AddAllGroceryPostModel;
import us.obvetra.app.meal.api.models.post.GroceryNumberServingPostModel;
import us.obvetra.app.meal.api.models.post.LogMealPostModel;
import us.obvetra.app.meal.api.models.post.ToggleGroceryPostModel;

/**
 * The meal details screen's presenter: loads and logs the meal and changes its groceries. One
 * request at a time; the answer goes to the screen.
 */
public interface ProgramRepository {

    void getMeal(int mealId);

    void logMeal(int mealId, LogMealPostModel logMeal);

    void addAllGroceries(AddAllGroceryPostModel addAll);

    void toggleGrocery(ToggleGroceryPostModel toggle);

    void setGroceryServing(GroceryNumberServingPostModel servings);
}
