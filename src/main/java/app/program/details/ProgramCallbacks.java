/*
 * Receives the results of program activation and loading, or an error message to show in their
 * place.
 */
package app.program.details;

import us.obvetra.app.program.api.models.response.activate.ActivateProgramModel;
import us.obvetra.app.program.api.models.response.program.ProgramModel;

public interface ProgramCallbacks {
    void onProgramActivated(ActivateProgramModel bundle);

    void onProgramLoaded(ProgramModel model);

    void showError(String message);
}
