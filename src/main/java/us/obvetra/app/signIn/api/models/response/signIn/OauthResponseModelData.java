/*
 * Fixes AbstractDataModel's type parameter to OauthResponseModel for sign-in replies.
 */
package us.obvetra.app.signIn.api.models.response.signIn;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

public class OauthResponseModelData extends AbstractDataModel<OauthResponseModel> {
}
