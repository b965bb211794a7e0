package us.obvetra.app.profile.api.models.response.profile;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

/**
 * The answer to the profile and tailor-made requests.
 */
public class ProfileModelData extends AbstractDataModel<ProfileModel> {
}
