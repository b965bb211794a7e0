/*
 * Forwards loadExercise to ExercisesApi and passes the api's showExercise and showError callbacks
 * to the view unchanged.
 */
package exercisescreen;

import api.ExercisesApi;
import us.obvetra.app.exercise.api.models.response.ExerciseModel;

public class ExerciseScreenPresenterImpl implements ExerciseScreenPresenter {

    private final ExerciseScreenView view;
    private final ExercisesApi api;

    public ExerciseScreenPresenterImpl(ExerciseScreenView view, ExercisesApi api) {
        this.view = view;
        this.api = api;
        // Registers itself as the api's callback target in the constructor, so results reach this
        // presenter without a separate setup call.
        api.setPresenter(this);
    }

    @Override
    public void loadExercise(int id) {
        api.fetchExercise(id);
    }

    @Override
    public void showExercise(ExerciseModel exercise) {
        view.showExercise(exercise);
    }

    @Override
    public void showError(String message) {
        view.showError(message);
    }
}
