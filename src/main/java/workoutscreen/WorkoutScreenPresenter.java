package workoutscreen;

import java.util.List;

import us.obvetra.app.singleWorkout.api.models.response.WorkoutModel;

/**
 * loadWorkouts is the view's request; the show methods receive the API's answer.
 */
public interface WorkoutScreenPresenter {
    void loadWorkouts();

    void showWorkouts(List<WorkoutModel> workouts);

    void showError(String message);
}
