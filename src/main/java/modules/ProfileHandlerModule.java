/*
 * Supplies the NutritionProgramView role as a NutritionProgramPresenter built from the list view
 * and a ProfileService.
 */
package modules;

import javax.inject.Provider;

import app.nutrition.presenter.NutritionProgramListView;
import app.nutrition.presenter.NutritionProgramPresenter;
import app.nutrition.presenter.NutritionProgramView;
import interactor.ProfileService;

public final class ProfileHandlerModule {

    private ProfileHandlerModule() {
    }

    public static Provider<NutritionProgramView> provideProfileHandler(ProfileModule module, Provider<NutritionProgramListView> view, Provider<ProfileService> service) {
        // Each get builds a new presenter and reads both providers at that moment.
        return () -> new NutritionProgramPresenter(view.get(), service.get());
    }
}
