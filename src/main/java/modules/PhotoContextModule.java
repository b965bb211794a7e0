/*
 * Turns the PhotoView kept by a PhotoModule into a Provider returning that view.
 */
package modules;

import javax.inject.Provider;

import app.photo.PhotoView;

public final class PhotoContextModule {

    private PhotoContextModule() {
    }

    public static Provider<PhotoView> provideView(PhotoModule module) {
        return module::view;
    }
}
