package modules;

import app.photo.PhotoView;

/**
 * The photo question that PhotoComponent builds for.
 */
public class PhotoModule {

    private final PhotoView view;

    public PhotoModule(PhotoView view) {
        this.view = view;
    }

    PhotoView view() {
        return view;
    }
}
