package us.obvetra.app.nutrition.api.models.response;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

/**
 * The answer to fetching one nutrition program.
 */
public class NutritionProgramDataModel extends AbstractDataModel<NutritionProgramModel> {
}
