package completion;

import progressscreen.ProgressScreenPresenter;

/**
 * Sets the package-private presenter field directly. It only works from the completion package.
 */
public final class WorkoutFragmentInjector {

    public static void injectPresenter(WorkoutFragment fragment, ProgressScreenPresenter presenter) {
        fragment.presenter = presenter;
    }
}
