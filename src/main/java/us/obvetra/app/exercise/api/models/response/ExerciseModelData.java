package us.obvetra.app.exercise.api.models.response;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

/**
 * The answer to the exercise details request.
 */
public class ExerciseModelData extends AbstractDataModel<ExerciseModel> {
}
