package us.obvetra.app.nutritionTask.api.models.response;

import java.util.List;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

/**
 * The answer to fetching a day's tasks, or to checking or unchecking one: the tasks of its day.
 */
public class NutritionTaskListDataModel extends AbstractDataModel<List<NutritionTaskModel>> {
}
