/*
 * Holds one PhotoView, which the photo factories read through view().
 */
package modules;

import app.photo.PhotoView;

public class PhotoModule {

    private final PhotoView view;

    public PhotoModule(PhotoView view) {
        this.view = view;
    }

    PhotoView view() {
        return view;
    }
}
