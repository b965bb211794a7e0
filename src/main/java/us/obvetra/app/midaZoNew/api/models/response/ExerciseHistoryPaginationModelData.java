/*
 * Response wrapper whose payload is one exercise history page.
 */
package us.obvetra.app.midaZoNew.api.models.response;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

public class ExerciseHistoryPaginationModelData extends AbstractDataModel<ExerciseHistoryPaginationModel> {
}
