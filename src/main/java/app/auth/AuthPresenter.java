/*
 * Runs email sign-in in order: it validates the form, asks AuthClient to sign in, then on success
 * fetches the user and navigates home. The constructor registers this object as the client's
 * listener, and attachView must be called before any sign-in or callback, since every path reaches
 * the view without a null check. Two flags carry state between calls. loading is set through this
 * object's showLoading and cleared by hideLoading or either social sign-up callback, and it makes
 * signIn return early. signedIn makes an error that follows a successful sign-in also log the user
 * out.
 */
package app.auth;

import app.auth.network.AuthClient;
import app.auth.presenter.AuthView;
import fitness.FormValidator;
import signin.SignInListener;
import us.obvetra.app.profile.api.models.response.fetchUser.FetchUserModel;
import us.obvetra.app.signIn.api.models.post.SignInPostModel;
import us.obvetra.app.signIn.api.models.response.signIn.OauthResponseModel;
import us.obvetra.app.signUp.api.models.post.SocialSignUpPostModel;

public class AuthPresenter implements AuthView, SignInListener {

    private final AuthClient client;

    private AuthView view;

    /**
     * This is volatile so a value written by a callback on one thread is seen by signIn on
     * another.
     */
    private volatile boolean loading;

    /**
     * This is true from a successful sign-in until the next error is reported.
     */
    private volatile boolean signedIn;

    public AuthPresenter(AuthClient client) {
        this.client = client;
        client.setListener(this);
    }

    public void attachView(AuthView view) {
        this.view = view;
    }

    @Override
    public void signIn(String email, String password) {
        if (loading) {
            return;
        }
        // Both validator messages are joined by a newline and trimmed, so a single message leaves
        // no stray blank line. Sign-in continues only if nothing but whitespace remains.
        String errors = (FormValidator.validateEmail(email) + "\n" + FormValidator.validatePassword(password)).trim();
        if (!errors.isEmpty()) {
            view.showError(errors);
            return;
        }
        // This goes to the view's showLoading, not this object's, so the loading flag is left
        // unchanged here.
        view.showLoading();
        client.signIn(new SignInPostModel(email, password));
    }

    @Override
    public void onSignInSuccess(OauthResponseModel data) {
        // The flag is set before the user fetch starts, so a failed fetch goes through showError's
        // logout branch.
        signedIn = true;
        view.onSignInSuccess(data);
        // This starts the second request. The view's loading state stays on until onUserFetched or
        // showError hides it.
        client.fetchUser();
    }

    @Override
    public void onUserFetched(FetchUserModel data) {
        view.hideLoading();
        view.onUserFetched(data);
        view.onNavigateHome();
    }

    @Override
    public void showError(String message) {
        view.hideLoading();
        view.showError(message);
        // The flag is cleared before logging out, so a second error in a row does not trigger
        // another logout.
        if (signedIn) {
            signedIn = false;
            view.onLogout();
        }
    }

    @Override
    public void onNavigateHome() {
        view.onNavigateHome();
    }

    @Override
    public void onLogout() {
        view.onLogout();
    }

    @Override
    public void showLoading() {
        loading = true;
    }

    @Override
    public void hideLoading() {
        loading = false;
    }

    @Override
    public void showSocialSignUp(SocialSignUpPostModel data) {
        // Both social sign-up callbacks only clear the loading flag; nothing is forwarded to the
        // view.
        loading = false;
    }

    @Override
    public void showSocialSignUpError(SocialSignUpPostModel data) {
        loading = false;
    }
}
