/*
 * Response type for a single exercise: AbstractDataModel typed with one ExerciseModel.
 */
package us.obvetra.app.exercise.api.models.response;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

public class ExerciseModelData extends AbstractDataModel<ExerciseModel> {
}
