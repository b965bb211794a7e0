/*
 * Response type for an exercise list: AbstractDataModel typed with a list of ExerciseModel.
 */
package us.obvetra.app.exercise.api.models.response;

import java.util.List;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

public class ExerciseListModelData extends AbstractDataModel<List<ExerciseModel>> {
}
