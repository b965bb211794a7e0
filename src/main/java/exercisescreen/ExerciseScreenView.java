/*
 * What the exercise screen shows: one loaded exercise or an error message.
 */
package exercisescreen;

import us.obvetra.app.exercise.api.models.response.ExerciseModel;

public interface ExerciseScreenView {
    void showExercise(ExerciseModel exercise);

    void showError(String message);
}
