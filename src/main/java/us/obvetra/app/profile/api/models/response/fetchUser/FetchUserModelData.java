package us.obvetra.app.profile.api.models.response.fetchUser;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

/**
 * The answer to fetching the signed-in user.
 */
public class FetchUserModelData extends AbstractDataModel<FetchUserModel> {
}
