package app.photo;

import us.obvetra.app.questionnaires.api.models.response.PhotoModel;

/**
 * Display side that the presenter forwards messages, photos and deletions to.
 */
public interface PhotoView {

  public void showMessage(String message);

  public void showPhotoDeleted();
  public void showPhoto(PhotoModel model);
}
