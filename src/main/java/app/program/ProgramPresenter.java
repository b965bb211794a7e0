/*
 * Passes calls between a ProgramView and a ProgramInteractor and keeps no data of its own.
 * Requests to load programs, load levels or cancel go to the interactor. Errors, level lists and
 * program lists coming back go to the view unchanged.
 */
package app.program;

import java.util.List;

import interactor.ProgramInteractor;
import us.obvetra.app.exercise.api.models.response.LevelFilterModel;
import us.obvetra.app.program.api.models.response.program.ProgramModel;

public class ProgramPresenter implements ProgramController {
    private ProgramView view;
    private ProgramInteractor interactor;

    public ProgramPresenter(ProgramView view, ProgramInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
        // Registering here is how the interactor learns where to send its results, and it happens
        // once, during construction. Calls the interactor makes from setPresenter reach a
        // presenter whose view and interactor fields are already set.
        this.interactor.setPresenter(this);
    }

    @Override
    public void showError(String error) {
        this.view.showError(error);
    }

    @Override
    public void cancelRequests() {
        this.interactor.cancelRequests();
    }

    @Override
    public void setLevels(List<LevelFilterModel> levels) {
        this.view.setLevels(levels);
    }

    @Override
    public void getPrograms(int page, String query) {
        this.interactor.getPrograms(page, query);
    }

    @Override
    public void getLevel() {
        this.interactor.getLevel();
    }

    @Override
    public void showPrograms(List<ProgramModel> programs, boolean append) {
        this.view.showPrograms(programs, append);
    }
}
