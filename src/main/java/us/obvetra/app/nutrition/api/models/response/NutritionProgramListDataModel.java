/*
 * Fixes AbstractDataModel's type argument to a list of NutritionProgramModel records.
 */
package us.obvetra.app.nutrition.api.models.response;

import java.util.List;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

public class NutritionProgramListDataModel extends AbstractDataModel<List<NutritionProgramModel>> {
}
