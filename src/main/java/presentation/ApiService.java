/*
 * Display callbacks for a list of exercises, the level filters and error text. PresenterImpl
 * passes each result here unchanged from its interactor.
 */
package presentation;

import java.util.List;

import us.obvetra.app.exercise.api.models.response.ExerciseModel;
import us.obvetra.app.exercise.api.models.response.LevelFilterModel;

/**
 * Display side only; requests go through Presenter.
 */
public interface ApiService {
    void showExercises(List<ExerciseModel> exercises, boolean append);
    void showLevels(List<LevelFilterModel> levels);

    void showError(String text);

}
