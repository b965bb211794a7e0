/*
 * Relays between an ApiService, used here as the screen side, and an ApiHandler that does the
 * loading. Requests go unchanged to the handler, and its results come back through the three show
 * methods to the view. The handler gets this presenter in the constructor so it can report back.
 */
package presentation;

import java.util.List;

import remote.ApiHandler;

import us.obvetra.app.exercise.api.models.response.ExerciseModel;
import us.obvetra.app.exercise.api.models.response.LevelFilterModel;

public class PresenterImpl implements Presenter {

    private ApiService view;
    private ApiHandler model;


    public PresenterImpl(ApiService view, ApiHandler model) {
        this.view = view;
        this.model = model;
        // Registering before any load call ensures the handler's results have somewhere to go.
        model.setPresenter(this);
    }

    @Override
    public void showExercises(List<ExerciseModel> exercises, boolean append) {
        view.showExercises(exercises, append);
    }

    @Override
    public void showError(String text) {
        view.showError(text);
    }

    @Override
    public void showLevels(List<LevelFilterModel> levels) {
        view.showLevels(levels);
    }


    @Override
    public void loadExercises(int levelId, int page, String query) {
        // Level, page number and query are forwarded unchanged; paging is left to the handler and
        // view.
        model.loadExercises(levelId, page, query);
    }

    @Override
    public void loadLevels() {
        model.loadLevels();
    }

    @Override
    public void getLevel() {
        model.getLevel();
    }

}
