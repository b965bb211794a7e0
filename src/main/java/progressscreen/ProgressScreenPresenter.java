package progressscreen;

import java.util.List;

import us.obvetra.app.program.api.models.response.activated.ActivatedProgramModel;

public interface ProgressScreenPresenter {
    void loadPrograms();

    void showPrograms(List<ActivatedProgramModel> programs);

    void showError(String message);
}
