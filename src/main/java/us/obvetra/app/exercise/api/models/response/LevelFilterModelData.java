package us.obvetra.app.exercise.api.models.response;

import java.util.List;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

/**
 * The answer to the level request.
 */
public class LevelFilterModelData extends AbstractDataModel<List<LevelFilterModel>> {
}
