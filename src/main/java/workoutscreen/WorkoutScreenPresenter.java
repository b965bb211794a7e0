/*
 * Presenter contract in which loadWorkouts starts a fetch and showWorkouts or showError receive
 * its outcome.
 */
package workoutscreen;

import java.util.List;

import us.obvetra.app.singleWorkout.api.models.response.WorkoutModel;

public interface WorkoutScreenPresenter {
    void loadWorkouts();

    void showWorkouts(List<WorkoutModel> workouts);

    void showError(String message);
}
