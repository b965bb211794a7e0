/*
 * Callbacks a presenter uses during authentication to toggle loading, report errors and fetched
 * user data, handle social sign-up outcomes and signal sign-in success, home navigation and
 * logout.
 */
package app.auth.presenter;

import us.obvetra.app.profile.api.models.response.fetchUser.FetchUserModel;
import us.obvetra.app.signIn.api.models.response.signIn.OauthResponseModel;
import us.obvetra.app.signUp.api.models.post.SocialSignUpPostModel;

public interface AuthView {

    void showLoading();

    void hideLoading();

    void onUserFetched(FetchUserModel data);

    void showError(String message);

    void showSocialSignUp(SocialSignUpPostModel data);

    void showSocialSignUpError(SocialSignUpPostModel data);

    void onSignInSuccess(OauthResponseModel data);

    void onNavigateHome();

    void onLogout();
}
