/*
 * Callbacks the sign-in screen implements; AuthViewWrapper forwards to it every AuthView call
 * except loading and social sign-up.
 */
package app.auth.presenter;

import us.obvetra.app.profile.api.models.response.fetchUser.FetchUserModel;
import us.obvetra.app.signIn.api.models.response.signIn.OauthResponseModel;

public interface SignInView {
    void onSignInSuccess(OauthResponseModel data);

    void showError(String message);

    void onUserFetched(FetchUserModel data);

    void onNavigateHome();

    void onLogout();
}
