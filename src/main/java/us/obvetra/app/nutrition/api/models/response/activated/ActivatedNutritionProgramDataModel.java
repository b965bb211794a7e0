package us.obvetra.app.nutrition.api.models.response.activated;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

/**
 * The answer to fetching the activated nutrition program; its data is null when none is active.
 */
public class ActivatedNutritionProgramDataModel extends AbstractDataModel<ActivatedNutritionProgramModel> {
}
