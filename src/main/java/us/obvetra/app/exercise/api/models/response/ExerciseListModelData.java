package us.obvetra.app.exercise.api.models.response;

import java.util.List;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

/**
 * The answer to the exercise list request: one page of exercises.
 */
public class ExerciseListModelData extends AbstractDataModel<List<ExerciseModel>> {
}
