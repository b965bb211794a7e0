/*
 * Screen callbacks that the profile presenter forwards: progress on and off, a loaded user, and
 * errors.
 */
package app.profile;

import us.obvetra.app.profile.api.models.response.fetchUser.FetchUserModel;

public interface ProfileListener {

    void showProgress();
    void showUser(FetchUserModel userModel);
    void showError(String error);

    void hideProgress();
}
