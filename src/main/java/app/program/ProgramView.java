/*
 * Display side of the program screen. ProgramPresenter forwards to it the error messages, level
 * filters and program lists that arrive from the interactor.
 */
package app.program;

import java.util.List;

import us.obvetra.app.exercise.api.models.response.LevelFilterModel;
import us.obvetra.app.program.api.models.response.program.ProgramModel;

public interface ProgramView {
    void showError(String error);

    void setLevels(List<LevelFilterModel> levels);

    void showPrograms(List<ProgramModel> programs, boolean append);
}
