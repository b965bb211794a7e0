/*
 * Fills a carousel page with a workout's name and starts the exercise player on a tap, passing the
 * workout's id under "workoutId".
 */
package pages;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import us.obvetra.app.midaZoNew.ui.activities.ExercisePlayerActivity;
import us.obvetra.app.singleWorkout.api.models.response.WorkoutModel;

public class WorkoutFragment extends PageFragment<WorkoutModel> {

    public WorkoutFragment() {
        super("workoutModel");
    }

    @Override
    void show(WorkoutModel workout, TextView name, TextView text, View page) {
        // Only the name is set, so the second text line keeps whatever the layout gives it.
        name.setText(workout.getName());
        page.setOnClickListener(v -> startActivity(new Intent(requireContext(), ExercisePlayerActivity.class).putExtra("workoutId", workout.getId())));
    }
}
