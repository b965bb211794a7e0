/*
 * Calls the profile presenter accepts. Form and upload requests go to the interactor, and the
 * interactor's results come back as loading, success and error display calls.
 */
package profile;

import java.io.File;

import us.obvetra.app.profile.api.models.postModels.TailorMadePostModel;
import us.obvetra.app.profile.api.models.response.profile.ProfileModel;

public interface ProfileActions {
    void saveTailorMade(TailorMadePostModel tailorMadePostModel);
    void updateTailorMade(TailorMadePostModel model);
    void resetForm();
    void showUploadError(String message);
    void showError(String message);
    void loadProfile();
    void uploadPhoto(File file);
    void showProfile(ProfileModel model);
    void hideLoading();
    void showNameError(String message);
    void showSaveSuccess();
    void showUploadSuccess();
}
