package workoutscreen;

import java.util.List;

import us.obvetra.app.singleWorkout.api.models.response.WorkoutModel;

/**
 * A screen showing the standalone workouts.
 */
public interface WorkoutScreenView {
    void showWorkouts(List<WorkoutModel> workouts);

    void showError(String message);
}
