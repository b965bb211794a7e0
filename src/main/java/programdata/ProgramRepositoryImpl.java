/*
 * Passes each meal and grocery request unchanged to GroceryRequest. GroceryRequest reports results
 * straight to the ProgramLocalSource registered as its view in the constructor. Nothing but the
 * request object is stored here.
 */
package programdata;

import app.meal.request.GroceryRequest;
import us.obvetra.app.meal.api.models.post.AddAllGroceryPostModel;
import us.obvetra.app.meal.api.models.post.GroceryNumberServingPostModel;
import us.obvetra.app.meal.api.models.post.LogMealPostModel;
import us.obvetra.app.meal.api.models.post.ToggleGroceryPostModel;

/** Sends the meal details requests through GroceryRequest. */
public class ProgramRepositoryImpl implements ProgramRepository {

    private final GroceryRequest remoteSource;

    public ProgramRepositoryImpl(ProgramLocalSource localSource, GroceryRequest remoteSource) {
        this.remoteSource = remoteSource;
        // The screen receives replies through this registration, not through this class.
        remoteSource.setView(localSource);
    }

    @Override
    public void getMeal(int mealId) {
        remoteSource.getMeal(mealId);
    }

    @Override
    public void logMeal(int mealId, LogMealPostModel logMeal) {
        remoteSource.logMeal(mealId, logMeal);
    }

    @Override
    public void addAllGroceries(AddAllGroceryPostModel addAll) {
        remoteSource.addAllGroceries(addAll);
    }

    @Override
    public void toggleGrocery(ToggleGroceryPostModel toggle) {
        remoteSource.toggleGrocery(toggle);
    }

    @Override
    public void setGroceryServing(GroceryNumberServingPostModel servings) {
        remoteSource.setGroceryServing(servings);
    }
}
