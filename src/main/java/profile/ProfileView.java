/*
 * The screen side of the profile flow: it shows profile data, separate name, upload and general
 * errors, and save or upload success.
 */
package profile;

import us.obvetra.app.profile.api.models.response.profile.ProfileModel;

public interface ProfileView {
    void showProfile(ProfileModel model);
    void showUploadError(String error);
    void showError(String error);
    void hideLoading();
    void showNameError(String message);
    void showSaveSuccess();
    void showUploadSuccess();
}
