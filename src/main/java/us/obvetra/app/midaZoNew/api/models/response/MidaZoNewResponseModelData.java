package us.obvetra.app.midaZoNew.api.models.response;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

/**
 * The answer to every exercise navigation, save and swap request: the workout in progress.
 */
public class MidaZoNewResponseModelData extends AbstractDataModel<MidaZoNewResponseModel> {
}
