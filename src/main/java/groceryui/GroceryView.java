package groceryui;

import java.util.List;

import us.obvetra.app.grocery.api.models.response.mealItem.MealItemModel;

/** What the grocery list client (GroceryRequestSender) reports to its screen. */
public interface GroceryView {

    void showError(String message);

    void showMealItems(List<MealItemModel> items, boolean hasNext);

    void showRemoveAllSuccess();

    void showRemoveSelectedSuccess();
}
