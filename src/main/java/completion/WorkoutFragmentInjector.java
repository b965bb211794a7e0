/*
 * Fills the fragment's package-private presenter field from a helper in the same package.
 */
package completion;

import progressscreen.ProgressScreenPresenter;

public final class WorkoutFragmentInjector {

    public static void injectPresenter(WorkoutFragment fragment, ProgressScreenPresenter presenter) {
        fragment.presenter = presenter;
    }
}
