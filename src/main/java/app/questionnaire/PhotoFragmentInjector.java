package app.questionnaire;

import app.photo.PhotoUploadPresenter;

public final class PhotoFragmentInjector {

    /**
     * Sets the package-private photoPresenter field from outside the fragment.
     */
    public static void injectPresenter(PhotoQuestionFragment fragment, PhotoUploadPresenter presenter) {
        fragment.photoPresenter = presenter;
    }
}
