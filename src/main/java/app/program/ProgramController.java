/*
 * Sits between the program list screen and data loading. getPrograms, getLevel and cancelRequests
 * go toward the data side, and showError, setLevels and showPrograms carry results back for
 * display.
 */
package app.program;

import java.util.List;

import us.obvetra.app.exercise.api.models.response.LevelFilterModel;
import us.obvetra.app.program.api.models.response.program.ProgramModel;

public interface ProgramController {
    void showError(String error);

    void cancelRequests();

    void setLevels(List<LevelFilterModel> levels);

    void getPrograms(int page, String query);

    void getLevel();

    void showPrograms(List<ProgramModel> programs, boolean append);
}
