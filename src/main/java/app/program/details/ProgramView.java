/*
 * Declares one contract that mixes incoming results (activation, loaded program, error message)
 * with outgoing requests (activate, cancel, load), so a single object can both receive outcomes
 * and start work.
 */
package app.program.details;

import us.obvetra.app.program.api.models.response.activate.ActivateProgramModel;
import us.obvetra.app.program.api.models.response.program.ProgramModel;

/**
 * Implemented by ProgramViewDelegate, which splits these calls between two receivers.
 */
public interface ProgramView {
    void onProgramActivated(ActivateProgramModel bundle);

    void onProgramLoaded(ProgramModel bundle);

    void showError(String message);

    void activateProgram(int programId);

    void cancelRequest();

    void loadProgram(int programId);
}
