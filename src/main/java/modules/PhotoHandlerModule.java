/*
 * Supplies PhotoUploadPresenter objects, each a new PhotoUploadPresenterImpl built from the
 * current view and PhotoInteractor provider values.
 */
package modules;

import javax.inject.Provider;

import app.photo.PhotoUploadPresenter;
import app.photo.PhotoUploadPresenterImpl;
import app.photo.PhotoView;
import interactor.PhotoInteractor;

public final class PhotoHandlerModule {

    private PhotoHandlerModule() {
    }

    public static Provider<PhotoUploadPresenter> providePhotoHandler(PhotoModule module, Provider<PhotoView> view, Provider<PhotoInteractor> service) {
        return () -> new PhotoUploadPresenterImpl(view.get(), service.get());
    }
}
