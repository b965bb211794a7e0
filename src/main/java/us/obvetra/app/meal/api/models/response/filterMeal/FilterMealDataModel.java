/*
 * Response wrapper whose payload is the list of meal groups offered as search filters.
 */
package us.obvetra.app.meal.api.models.response.filterMeal;

import java.util.List;

import us.obvetra.app.core.api.models.base.AbstractDataModel;
import us.obvetra.app.meal.api.models.response.MealGroupModel;

public class FilterMealDataModel extends AbstractDataModel<List<MealGroupModel>> {
}
