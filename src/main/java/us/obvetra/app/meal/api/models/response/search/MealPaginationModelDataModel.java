package us.obvetra.app.meal.api.models.response.search;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

/**
 * The answer to a meal search.
 */
public class MealPaginationModelDataModel extends AbstractDataModel<MealSearchPaginationModel> {
}
