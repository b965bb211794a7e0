package us.obvetra.app.midaZoNew.api.models.response;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

/**
 * The answer to the exercise history request.
 */
public class ExerciseHistoryPaginationModelData extends AbstractDataModel<ExerciseHistoryPaginationModel> {
}
