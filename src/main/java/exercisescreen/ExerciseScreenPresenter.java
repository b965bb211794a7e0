/*
 * Contract for loading one exercise by id and relaying its result or its error.
 */
package exercisescreen;

import us.obvetra.app.exercise.api.models.response.ExerciseModel;

public interface ExerciseScreenPresenter {
    void loadExercise(int id);

    void showExercise(ExerciseModel exercise);

    void showError(String message);
}
