/*
 * Presenter operations: upload, cancel and delete requests from the screen, plus display callbacks
 * routed to the view.
 */
package app.photo;

import java.io.File;

import us.obvetra.app.questionnaires.api.models.response.PhotoModel;

public interface PhotoUploadPresenter {
  public void showMessage(String message);

  public void showPhotoDeleted();
  public void uploadPhoto(File photoPath);

  public void cancelUpload();

  public void deletePhoto(int photoId);
  public void showPhoto(PhotoModel model);
}
