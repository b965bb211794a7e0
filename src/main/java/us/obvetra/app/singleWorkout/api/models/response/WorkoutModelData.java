/*
 * Fixes AbstractDataModel's payload to a list of WorkoutModel items.
 */
package us.obvetra.app.singleWorkout.api.models.response;

import java.util.List;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

public class WorkoutModelData extends AbstractDataModel<List<WorkoutModel>> {
}
