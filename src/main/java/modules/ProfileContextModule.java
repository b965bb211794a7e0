/*
 * Exposes the NutritionProgramListView kept by a ProfileModule as a Provider that returns it on
 * each get.
 */
package modules;

import javax.inject.Provider;

import app.nutrition.presenter.NutritionProgramListView;

public final class ProfileContextModule {

    private ProfileContextModule() {
    }

    public static Provider<NutritionProgramListView> provideView(ProfileModule module) {
        return module::view;
    }
}
