package progressscreen;

import java.util.List;

import us.obvetra.app.home.api.models.response.HomeActivatedProgramModel;

/** A screen showing the progress of the user's activated programs. */
public interface ProgressScreenView {
    void showPrograms(List<HomeActivatedProgramModel> programs);

    void showError(String message);
}
