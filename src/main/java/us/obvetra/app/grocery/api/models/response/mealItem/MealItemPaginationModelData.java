package us.obvetra.app.grocery.api.models.response.mealItem;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

/**
 * The answer to fetching a page of the grocery list.
 */
public class MealItemPaginationModelData extends AbstractDataModel<MealItemPaginationModel> {
}
