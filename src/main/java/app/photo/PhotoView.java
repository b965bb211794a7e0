package app.photo;

import us.obvetra.app.questionnaires.api.models.response.PhotoModel;

/**
 * Display side that the presenter forwards messages, loading state and photos to.
 */
public interface PhotoView {

  public void showMessage(String message);

  public void showLoading();
  public void showPhoto(PhotoModel model);
}
