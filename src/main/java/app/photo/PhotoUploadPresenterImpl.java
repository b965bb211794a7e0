/*
 * Checks a chosen photo's extension and size before passing it to a PhotoInteractor, forwards
 * cancel and delete requests unchanged, and relays messages and photos to a PhotoView. A rejected
 * file yields a translated message instead of a request.
 */
package app.photo;

import android.webkit.MimeTypeMap;

import java.io.File;

import interactor.PhotoInteractor;
import us.obvetra.app.MainApplication;
import us.obvetra.app.questionnaires.api.models.response.PhotoModel;
import us.obvetra.app.welcome.api.models.TranslateModel;

public class PhotoUploadPresenterImpl implements PhotoUploadPresenter {

  private final PhotoView view;
  private final PhotoInteractor interactor;
  private final TranslateModel translateModel;

  public PhotoUploadPresenterImpl(PhotoView view, PhotoInteractor interactor) {
    this.translateModel = MainApplication.getTranslateModel();
    this.view = view;
    this.interactor = interactor;
    // Runs after both fields are set, so the interactor is registered with a fully built
    // presenter.
    interactor.setPresenter(this);
  }
  private boolean isSupportedExtension(File photoPath){
		/*
		 * Load file name with extension
		 */
    String path=photoPath.getPath().replace(" ", "");
    String extension=MimeTypeMap.getFileExtensionFromUrl(path);
    String[] array={"png","jpg","jpeg"};

		/*
		* The following code checked file extension.
		*/boolean check=false;
    for (int i=0;i<array.length;i++){
      // Lowercasing makes the match case-insensitive, so "JPG" passes; an empty or unlisted
      // extension leaves check false.
      if (array[i].equals(extension.toLowerCase())){
        check=true;
        break;
      } else {
        check=false;
      }
    }
    if(!check){
      String message = translateModel.getProfileActivityRequestPhotoWrongExtension();
      showMessage(message);
    }
    return check;
  }
  private boolean isSizeValid(File photoPath){
    long byte_size=photoPath.length();
    long kb=byte_size/1024;
    int file_size=Integer.parseInt(String.valueOf(kb));
    // The limit is 8192 whole kilobytes and kb truncates, so 8,389,631 bytes (8192 KB) passes, but
    // 8,389,632 bytes (8193 KB) fails.
    int image_size = 8 * 1024;
    if(file_size<=image_size){
      return true;
    } else {
      String message = translateModel.getProfileActivityRequestPhotoWrongSize();
      showMessage(message);
      return false;
    }
  }
  @Override
  public void showMessage(String message) {
    view.showMessage(message);
  }

  @Override
  public void showPhotoDeleted() {
    view.showPhotoDeleted();
  }

  @Override
  public void uploadPhoto(File photoPath) {
    // The && stops at a bad extension, so the size check runs only for supported types and at most
    // one message appears.
    if (isSupportedExtension(photoPath) && isSizeValid(photoPath)){
      interactor.uploadPhoto(photoPath);
    }
  }

  @Override
  public void cancelUpload() {
    interactor.cancelUpload();
  }

  @Override
  public void deletePhoto(int photoId) {
    interactor.deletePhoto(photoId);
  }

  @Override
  public void showPhoto(PhotoModel model) {
    view.showPhoto(model);

  }
}
