package exercisescreen;

import us.obvetra.app.exercise.api.models.response.ExerciseModel;

/**
 * loadExercise is the view's request; the show methods receive the API's answer.
 */
public interface ExerciseScreenPresenter {
    void loadExercise(int id);

    void showExercise(ExerciseModel exercise);

    void showError(String message);
}
