/*
 * Concrete subclass of BaseDataModel for the log-out response, with no members of its own.
 */
package us.obvetra.app.profile.api.models.response.settings;

import us.obvetra.app.core.api.models.base.BaseDataModel;

public class LogOutModelData extends BaseDataModel {
}
