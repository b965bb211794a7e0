package progressscreen;

import java.util.List;

import us.obvetra.app.program.api.models.response.activated.ActivatedProgramModel;

/**
 * loadPrograms is the view's request; the show methods receive the API's answer.
 */
public interface ProgressScreenPresenter {
    void loadPrograms();

    void showPrograms(List<ActivatedProgramModel> programs);

    void showError(String message);
}
