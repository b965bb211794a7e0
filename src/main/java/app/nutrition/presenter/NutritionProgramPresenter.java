/*
 * Connects a NutritionProgramListView with a ProfileService interactor. It registers itself with
 * the interactor on construction and forwards lifecycle and load requests to it. Results and
 * errors passed to it go on to the view, with the pagination model unwrapped into a plain list.
 */
package app.nutrition.presenter;

import interactor.ProfileService;

import java.util.List;

import us.obvetra.app.nutrition.api.models.response.NutritionProgramPaginationModel;
import us.obvetra.app.program.api.models.response.program.ProgramModel;

public class NutritionProgramPresenter implements NutritionProgramView {

    private NutritionProgramListView view;
    private ProfileService interactor;

    public NutritionProgramPresenter(NutritionProgramListView view, ProfileService interactor) {
        this.view = view;
        this.interactor = interactor;
        // attach is called last, after both fields are set, so the interactor receives a presenter
        // whose view is already in place.
        interactor.attach(this);
    }


    @Override
    public void showError(String message) {
        view.showError(message);
    }

    @Override
    public void loadPrograms() {
        // Loading, stop and start go to the interactor, since NutritionProgramListView
        // declares no such methods.
        interactor.loadPrograms();
    }

    @Override
    public void showNutritionPrograms(NutritionProgramPaginationModel nutritionProgramModelList, boolean isClosable) {
        // The view gets only the list from getNutritionProgramModelList; a null pagination model
        // throws NullPointerException here.
        view.showNutritionPrograms(nutritionProgramModelList.getNutritionProgramModelList(), isClosable);
    }

    @Override
    public void showPrograms(List<ProgramModel> programModelList, boolean isClosable) {
        view.showPrograms(programModelList, isClosable);
    }

    @Override
    public void stop() {
        interactor.stop();
    }

    @Override
    public void start() {
        interactor.start();
    }
}
