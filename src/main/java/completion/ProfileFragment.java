/*
 * Lists standalone workouts as text rows built in code. The view is inflated, the presenter is
 * injected with this fragment as its view, and workouts load once per view creation. Each row
 * opens the exercise player with that workout's id.
 */
package completion;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import java.util.List;

import javax.inject.Inject;

import app.di.component.ProfileComponent;
import app.di.module.ActivityModule;
import base.BaseFragment;
import di.WorkoutsModule;
import us.obvetra.app.midaZoNew.ui.activities.ExercisePlayerActivity;
import us.obvetra.app.singleWorkout.api.models.response.WorkoutModel;
import workoutscreen.WorkoutScreenPresenter;
import workoutscreen.WorkoutScreenView;

/** The standalone workouts; a tap plays one. */
public class ProfileFragment extends BaseFragment implements WorkoutScreenView {

    @Inject
    WorkoutScreenPresenter presenter;

    private LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workout_list, container, false);
        list = view.findViewById(R.id.workout_list);
        ProfileComponent.builder()
                .activityModule(new ActivityModule(requireActivity()))
                .workoutsModule(new WorkoutsModule(this))
                .build()
                .inject(this);
        presenter.loadWorkouts();
        return view;
    }

    @Override
    public void showWorkouts(List<WorkoutModel> workouts) {
        // Posting moves the rebuild onto the UI thread, where views may be changed.
        list.post(() -> {
            // Clearing first makes each delivery replace the rows rather than add to them.
            list.removeAllViews();
            for (WorkoutModel workout : workouts) {
                TextView row = new TextView(requireContext());
                row.setId(R.id.workout_row);
                // setPadding takes raw pixels and setTextSize scaled pixels, so this padding does
                // not follow screen density.
                row.setPadding(32, 24, 32, 24);
                row.setTextSize(18);
                row.setText(workout.getName());
                // Each lambda captures its own workout, so a tap passes that row's id as the
                // workoutId extra.
                row.setOnClickListener(v -> startActivity(new Intent(requireContext(), ExercisePlayerActivity.class)
                        .putExtra("workoutId", workout.getId())));
                list.addView(row);
            }
        });
    }

    @Override
    public void showError(String message) {
        list.post(() -> showMessage(message));
    }
}
