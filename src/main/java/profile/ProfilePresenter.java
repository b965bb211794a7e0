/*
 * Joins a profile view to its interactor, mostly as one-line forwards. Its own logic is in
 * uploadPhoto, which checks the file's extension and then its size before the interactor receives
 * the file. A failed check reports a translated message through showError. The constructor
 * registers this presenter as the interactor's callback.
 */
package profile;

import android.webkit.MimeTypeMap;

import java.io.File;

import profiledata.ProfileInteractor;
import us.obvetra.app.MainApplication;
import us.obvetra.app.profile.api.models.postModels.TailorMadePostModel;
import us.obvetra.app.profile.api.models.response.profile.ProfileModel;
import us.obvetra.app.welcome.api.models.TranslateModel;

public class ProfilePresenter implements ProfileActions {

    private ProfileView view;
    private ProfileInteractor controller;
    /**
     * The translation model is read once, when the presenter is created.
     */
    private TranslateModel translations = MainApplication.getTranslateModel();

    public ProfilePresenter(ProfileView view, ProfileInteractor controller) {
        this.view = view;
        this.controller = controller;
        controller.setCallback(this);
    }

    private boolean isValidExtension(File file) {
        String imgType[] = new String[]{"png", "jpg", "jpeg"};

        String filePath = file.getPath();
        // Spaces are removed before the extension lookup. For example, "my photo.JPG" becomes
        // "myphoto.JPG", which gives "JPG" and then "jpg" after lowercasing, so it matches.
        filePath = filePath.replace(" ", "");
        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(filePath);

        for (int i = 0; i < imgType.length; i++) {
            if (imgType[i].equals(fileExtension.toLowerCase())) {
                return true;
            }
        }

        // When no listed extension matches, the error is shown here, so the caller only has to
        // stop.
        showError(translations.getProfileActivityRequestPhotoWrongExtension());
        return false;
    }


    private boolean isValidSize(File file) {
        // The length is turned into whole KiB, rounded down, and compared with 8192 KiB. For
        // example, 8,389,631 bytes gives 8192 and passes, while 8,389,632 bytes gives 8193 and
        // fails.
        int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));

        if (file_size <= 8192) {
            return true;
        }

        showError(translations.getProfileActivityRequestPhotoWrongSize());
        return false;
    }


    @Override
    public void saveTailorMade(TailorMadePostModel tailorMadePostModel) {
        controller.saveTailorMade(tailorMadePostModel);
    }

    @Override
    public void updateTailorMade(TailorMadePostModel model) {
        controller.updateTailorMade(model);
    }

    @Override
    public void resetForm() {
        controller.resetForm();
    }

    @Override
    public void showUploadError(String message) {
        view.showUploadError(message);
    }

    @Override
    public void showError(String message) {
        view.showError(message);
    }

    @Override
    public void loadProfile() {
        controller.loadProfile();
    }

    @Override
    public void uploadPhoto(File file) {
        // && stops at the first failure, so a bad extension skips the size check and only one
        // error appears. The interactor gets the file only when both checks pass.
        if (isValidExtension(file) && isValidSize(file)) {
            controller.uploadPhoto(file);
        }
    }

    @Override
    public void showProfile(ProfileModel model) {
        view.showProfile(model);
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }

    @Override
    public void showNameError(String message) {
        view.showNameError(message);
    }

    @Override
    public void showSaveSuccess() {
        view.showSaveSuccess();
    }

    @Override
    public void showUploadSuccess() {
        view.showUploadSuccess();
    }
}
