/*
 * Sets the fragment's package-private presenter field, which this same-package helper can reach
 * directly.
 */
package completion;

import exercisescreen.ExerciseScreenPresenter;

public final class AuthCompletionFragmentInjector {

    public static void injectPresenter(AuthCompletionFragment fragment, ExerciseScreenPresenter presenter) {
        fragment.presenter = presenter;
    }
}
