package us.obvetra.app.profile.api.models.response.settings;

import us.obvetra.app.core.api.models.base.BaseDataModel;

/**
 * The answer to log out: only its success is read.
 */
public class LogOutModelData extends BaseDataModel {
}
