package modules;

import app.nutrition.presenter.NutritionProgramListView;

/** The find-a-plan screen that ProfileComponent builds for. */
public class ProfileModule {

    private final NutritionProgramListView view;

    public ProfileModule(NutritionProgramListView view) {
        this.view = view;
    }

    NutritionProgramListView view() {
        return view;
    }
}
