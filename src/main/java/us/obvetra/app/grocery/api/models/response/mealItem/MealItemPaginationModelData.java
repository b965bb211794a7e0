/*
 * Response type for a grocery page: AbstractDataModel typed with MealItemPaginationModel.
 */
package us.obvetra.app.grocery.api.models.response.mealItem;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

public class MealItemPaginationModelData extends AbstractDataModel<MealItemPaginationModel> {
}
