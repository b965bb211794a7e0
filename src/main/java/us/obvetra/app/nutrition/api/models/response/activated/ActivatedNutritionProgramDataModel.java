/*
 * Fixes AbstractDataModel's type argument to ActivatedNutritionProgramModel, a concrete payload
 * class.
 */
package us.obvetra.app.nutrition.api.models.response.activated;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

public class ActivatedNutritionProgramDataModel extends AbstractDataModel<ActivatedNutritionProgramModel> {
}
