/*
 * Joins a nutrition view to its interactor, and every method is a single forward. Program,
 * loading, error and empty-state calls go to the view, while loadProgram and the page, week and
 * day setters go to the interactor. The presenter holds no selection state of its own.
 */
package nutrition;

import us.obvetra.app.nutrition.api.models.response.activated.ActivatedNutritionProgramModel;

import nutritiondata.NutritionInteractor;

public class NutritionPresenter implements NutritionActions {

    private NutritionView view;
    private NutritionInteractor controller;

    public NutritionPresenter(NutritionView view, NutritionInteractor controller) {
        this.view = view;
        this.controller = controller;
        // Registering here means that interactor results have a receiver as soon as the presenter
        // is built.
        controller.setCallback(this);
    }

    @Override
    public void showProgram(ActivatedNutritionProgramModel model) {
        view.showProgram(model);
    }

    @Override
    public void showLoading() {
        view.showLoading();
    }

    @Override
    public void setPage(int page) {
        controller.setPage(page);
    }

    @Override
    public void showError(String message) {
        view.showError(message);
    }

    @Override
    public void loadProgram() {
        controller.loadProgram();
    }

    @Override
    public void showEmptyState() {
        view.showEmptyState();
    }

    @Override
    public void setWeek(int week) {
        controller.setWeek(week);
    }

    @Override
    public void setDay(int day) {
        controller.setDay(day);
    }
}
