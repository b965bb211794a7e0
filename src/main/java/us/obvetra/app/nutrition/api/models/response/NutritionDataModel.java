/*
 * Fixes AbstractDataModel's type argument to NutritionModel, giving a concrete payload class.
 */
package us.obvetra.app.nutrition.api.models.response;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

public class NutritionDataModel extends AbstractDataModel<NutritionModel> {
}
