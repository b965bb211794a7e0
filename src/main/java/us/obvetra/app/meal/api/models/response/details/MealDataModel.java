package us.obvetra.app.meal.api.models.response.details;

import us.obvetra.app.core.api.models.base.AbstractDataModel;
import us.obvetra.app.meal.api.models.response.MealModel;

/**
 * The answer to fetching one meal.
 */
public class MealDataModel extends AbstractDataModel<MealModel> {
}
