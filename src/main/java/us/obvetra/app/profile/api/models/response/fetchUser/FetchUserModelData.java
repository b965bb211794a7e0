/*
 * An API answer whose data is read as a FetchUserModel.
 */
package us.obvetra.app.profile.api.models.response.fetchUser;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

public class FetchUserModelData extends AbstractDataModel<FetchUserModel> {
}
