/*
 * Contract for a profile presenter: requests that load, update, clear or cancel profile work, and
 * callbacks that pass user data, errors and progress state on toward a view.
 */
package account;

import us.obvetra.app.profile.api.models.response.fetchUser.FetchUserModel;

public interface ProfilePresenter {
    void loadProfile();
    void clearCache();
    void cancelRequests();
    void updateFirstName(String firstName);
    void updateLastName(String lastName);
    void onUnitsSelected(String action, String data);
    void showProfile(FetchUserModel userModel);
    void showUserData(FetchUserModel userModel);
    void showError(String errorMsg);
    void hideProgress();
}
