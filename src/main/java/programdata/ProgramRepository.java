/*
 * The meal details screen's requests: load a meal, log it, and add all groceries, toggle one
 * grocery, or set grocery servings.
 */
package programdata;

import us.obvetra.app.meal.api.models.post.AddAllGroceryPostModel;
import us.obvetra.app.meal.api.models.post.GroceryNumberServingPostModel;
import us.obvetra.app.meal.api.models.post.LogMealPostModel;
import us.obvetra.app.meal.api.models.post.ToggleGroceryPostModel;

/** The meal details screen's presenter. */
public interface ProgramRepository {

    void getMeal(int mealId);

    void logMeal(int mealId, LogMealPostModel logMeal);

    void addAllGroceries(AddAllGroceryPostModel addAll);

    void toggleGrocery(ToggleGroceryPostModel toggle);

    void setGroceryServing(GroceryNumberServingPostModel servings);
}
