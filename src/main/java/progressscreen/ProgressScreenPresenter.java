/*
 * Presenter contract for activated programs: loadPrograms starts a fetch, and showPrograms and
 * showError deliver its outcome.
 */
package progressscreen;

import java.util.List;

import us.obvetra.app.home.api.models.response.HomeActivatedProgramModel;

public interface ProgressScreenPresenter {
    void loadPrograms();

    void showPrograms(List<HomeActivatedProgramModel> programs);

    void showError(String message);
}
