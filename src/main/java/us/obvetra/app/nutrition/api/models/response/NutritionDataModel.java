package us.obvetra.app.nutrition.api.models.response;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

/**
 * The answer to fetching or changing the nutrition summary.
 */
public class NutritionDataModel extends AbstractDataModel<NutritionModel> {
}
