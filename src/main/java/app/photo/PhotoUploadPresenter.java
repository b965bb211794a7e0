package app.photo;

import java.io.File;

import us.obvetra.app.questionnaires.api.models.response.PhotoModel;

/**
 * Contract between the photo screen and the upload logic, implemented by PhotoUploadPresenterImpl.
 */
public interface PhotoUploadPresenter {
  public void showMessage(String message);

  public void showLoading();
  public void uploadPhoto(File photoPath);

  public void cancelUpload();

  public void selectSource(int resultCode);
  public void showPhoto(PhotoModel model);
}
