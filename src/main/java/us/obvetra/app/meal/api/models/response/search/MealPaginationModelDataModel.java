/*
 * Response wrapper whose payload is one page of meal search results.
 */
package us.obvetra.app.meal.api.models.response.search;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

public class MealPaginationModelDataModel extends AbstractDataModel<MealSearchPaginationModel> {
}
