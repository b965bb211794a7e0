package exercisescreen;

import us.obvetra.app.exercise.api.models.response.ExerciseModel;

/**
 * A screen showing one exercise of the library.
 */
public interface ExerciseScreenView {
    void showExercise(ExerciseModel exercise);

    void showError(String message);
}
