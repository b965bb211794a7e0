/*
 * Passes workout load requests to WorkoutsApi and hands the list or error message the API reports
 * back to the view unchanged.
 */
package workoutscreen;

import java.util.List;

import api.WorkoutsApi;
import us.obvetra.app.singleWorkout.api.models.response.WorkoutModel;

public class WorkoutScreenPresenterImpl implements WorkoutScreenPresenter {

    private final WorkoutScreenView view;
    private final WorkoutsApi api;

    public WorkoutScreenPresenterImpl(WorkoutScreenView view, WorkoutsApi api) {
        this.view = view;
        this.api = api;
        // The API reports results by calling back into this presenter, so it registers itself
        // here, before loadWorkouts can be called.
        api.setPresenter(this);
    }

    @Override
    public void loadWorkouts() {
        api.fetchWorkouts();
    }

    @Override
    public void showWorkouts(List<WorkoutModel> workouts) {
        view.showWorkouts(workouts);
    }

    @Override
    public void showError(String message) {
        view.showError(message);
    }
}
