package completion;

import exercisescreen.ExerciseScreenPresenter;

/**
 * Sets the package-private presenter field directly. It only works from the completion package.
 */
public final class AuthCompletionFragmentInjector {

    public static void injectPresenter(AuthCompletionFragment fragment, ExerciseScreenPresenter presenter) {
        fragment.presenter = presenter;
    }
}
