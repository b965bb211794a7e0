/*
 * Assigns the fragment's package-private presenter field from a helper in the same package.
 */
package completion;

import workoutscreen.WorkoutScreenPresenter;

public final class ProfileFragmentInjector {

    public static void injectPresenter(ProfileFragment fragment, WorkoutScreenPresenter presenter) {
        fragment.presenter = presenter;
    }
}
