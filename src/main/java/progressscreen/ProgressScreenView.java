package progressscreen;

import java.util.List;

import us.obvetra.app.program.api.models.response.activated.ActivatedProgramModel;

/** A screen showing the progress of the user's activated programs. */
public interface ProgressScreenView {
    void showPrograms(List<ActivatedProgramModel> programs);

    void showError(String message);
}
