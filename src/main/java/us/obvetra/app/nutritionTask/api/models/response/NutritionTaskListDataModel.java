/*
 * Fixes AbstractDataModel's type argument to a list of NutritionTaskModel records.
 */
package us.obvetra.app.nutritionTask.api.models.response;

import java.util.List;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

public class NutritionTaskListDataModel extends AbstractDataModel<List<NutritionTaskModel>> {
}
