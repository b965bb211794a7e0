/*
 * Passes a program load request to ProgressApi and relays its results to ProgressScreenView. The
 * constructor registers this object with the api, so results of fetchActivatedPrograms come back
 * through showPrograms or showError.
 */
package progressscreen;

import java.util.List;

import api.ProgressApi;
import us.obvetra.app.home.api.models.response.HomeActivatedProgramModel;

public class ProgressScreenPresenterImpl implements ProgressScreenPresenter {

    private final ProgressScreenView view;
    private final ProgressApi api;

    public ProgressScreenPresenterImpl(ProgressScreenView view, ProgressApi api) {
        this.view = view;
        this.api = api;
        api.setPresenter(this);
    }

    @Override
    public void loadPrograms() {
        api.fetchActivatedPrograms();
    }

    @Override
    public void showPrograms(List<HomeActivatedProgramModel> programs) {
        view.showPrograms(programs);
    }

    @Override
    public void showError(String message) {
        view.showError(message);
    }
}
