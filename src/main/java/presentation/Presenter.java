/*
 * Exercise list presenter contract: callbacks carrying exercises, errors and level filters to the
 * screen, plus requests to load exercises, levels and a level.
 */
package presentation;

import java.util.List;

import us.obvetra.app.exercise.api.models.response.ExerciseModel;
import us.obvetra.app.exercise.api.models.response.LevelFilterModel;

public interface Presenter {
    void showExercises(List<ExerciseModel> exercises, boolean append);
    void showError(String text);
    void showLevels(List<LevelFilterModel> levels);

    void loadExercises(int levelId, int page, String query);
    void loadLevels();
    void getLevel() ;
}
