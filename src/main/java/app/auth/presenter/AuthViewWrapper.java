/*
 * Adapts a SignInView to the AuthView contract so a presenter can drive the sign-in screen.
 * Sign-in results, errors, fetched users, home navigation and logout pass straight to the view.
 * Loading toggles and both social sign-up calls go back to the presenter, because SignInView
 * declares no methods for them.
 */
package app.auth.presenter;

import app.auth.AuthPresenter;

import us.obvetra.app.profile.api.models.response.fetchUser.FetchUserModel;
import us.obvetra.app.signIn.api.models.response.signIn.OauthResponseModel;
import us.obvetra.app.signUp.api.models.post.SocialSignUpPostModel;

public class AuthViewWrapper implements AuthView {

    private SignInView view;
    private AuthPresenter presenter;

    public AuthViewWrapper(SignInView view, AuthPresenter presenter) {
        this.view = view;
        this.presenter = presenter;
        // Registers the wrapper rather than the raw view, so every presenter callback goes through
        // the forwarding methods below.
        this.presenter.attachView(this);
    }

    @Override
    public void onSignInSuccess(OauthResponseModel data) {
        view.onSignInSuccess(data);
    }

    @Override
    public void showSocialSignUp(SocialSignUpPostModel data) {
        this.presenter.showSocialSignUp(data);
    }

    @Override
    public void showSocialSignUpError(SocialSignUpPostModel data) {
        presenter.showSocialSignUpError(data);
    }

    @Override
    public void showError(String message) {
        view.showError(message);
    }

    @Override
    public void showLoading() {
        this.presenter.showLoading();
    }

    @Override
    public void onUserFetched(FetchUserModel data) {
        view.onUserFetched(data);
    }

    @Override
    public void hideLoading() {
        this.presenter.hideLoading();
    }

    @Override
    public void onNavigateHome() {
        view.onNavigateHome();
    }

    @Override
    public void onLogout() {
        view.onLogout();
    }
}
