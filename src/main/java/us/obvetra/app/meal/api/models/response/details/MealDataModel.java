/*
 * Response wrapper whose payload, through AbstractDataModel, is a single MealModel.
 */
package us.obvetra.app.meal.api.models.response.details;

import us.obvetra.app.core.api.models.base.AbstractDataModel;
import us.obvetra.app.meal.api.models.response.MealModel;

public class MealDataModel extends AbstractDataModel<MealModel> {
}
