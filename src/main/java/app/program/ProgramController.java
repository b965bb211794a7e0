package app.program;

import java.util.List;

import us.obvetra.app.exercise.api.models.response.LevelFilterModel;
import us.obvetra.app.program.api.models.response.program.ProgramModel;

/**
 * Contract the presenter implements; each call goes either on to the interactor or on to the view.
 */
public interface ProgramController {
    void showError(String error);

    void refresh();

    void setLevels(List<LevelFilterModel> levels);

    void selectProgram(int programId, String programTitle);

    void getLevel();

    void showPrograms(List<ProgramModel> programs, boolean append);
}
