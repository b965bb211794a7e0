package completion;

import workoutscreen.WorkoutScreenPresenter;

/**
 * Sets the package-private presenter field directly. It only works from the completion package.
 */
public final class ProfileFragmentInjector {

    public static void injectPresenter(ProfileFragment fragment, WorkoutScreenPresenter presenter) {
        fragment.presenter = presenter;
    }
}
