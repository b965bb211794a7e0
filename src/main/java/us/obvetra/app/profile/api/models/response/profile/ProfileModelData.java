/*
 * Fixes AbstractDataModel's type argument to ProfileModel and adds no members of its own.
 */
package us.obvetra.app.profile.api.models.response.profile;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

public class ProfileModelData extends AbstractDataModel<ProfileModel> {
}
