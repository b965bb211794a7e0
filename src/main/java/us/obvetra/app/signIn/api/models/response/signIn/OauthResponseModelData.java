package us.obvetra.app.signIn.api.models.response.signIn;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

/**
 * The answer to signing in.
 */
public class OauthResponseModelData extends AbstractDataModel<OauthResponseModel> {
}
