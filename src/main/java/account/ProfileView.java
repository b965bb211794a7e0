/*
 * Display callbacks the profile presenter forwards to: profile and user data, error text, and
 * hiding progress.
 */
package account;

import us.obvetra.app.profile.api.models.response.fetchUser.FetchUserModel;

public interface ProfileView {

    void showProfile(FetchUserModel userModel);
    void showError(String errorMsg);
    void hideProgress();
    void showUserData(FetchUserModel userModel);
}
