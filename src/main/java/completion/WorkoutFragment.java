/*
 * Shows the user's activated programs as text rows with progress counts. The presenter is injected
 * in onCreateView, but programs load in onResume, so the list is fetched again whenever the screen
 * comes back into view. A tappable row opens the exercise player with the program id and week item
 * uid as extras.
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

import app.di.component.WorkoutComponent;
import app.di.module.ActivityModule;
import base.BaseFragment;
import di.ProgressModule;
import progressscreen.ProgressScreenPresenter;
import progressscreen.ProgressScreenView;
import us.obvetra.app.midaZoNew.ui.activities.ExercisePlayerActivity;
import us.obvetra.app.home.api.models.response.HomeActivatedProgramModel;

/** The user's activated programs; a tap plays a program's next workout. */
public class WorkoutFragment extends BaseFragment implements ProgressScreenView {

    @Inject
    ProgressScreenPresenter presenter;

    private LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workout_list, container, false);
        list = view.findViewById(R.id.workout_list);
        WorkoutComponent.builder()
                .activityModule(new ActivityModule(requireActivity()))
                .progressModule(new ProgressModule(this))
                .build()
                .inject(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreateView means each return to the fragment fetches fresh
        // counts, and each reply replaces the rows.
        presenter.loadPrograms();
    }

    @Override
    public void showPrograms(List<HomeActivatedProgramModel> programs) {
        // Posting runs the rebuild on the UI thread whatever thread the presenter replies on;
        // removeAllViews first keeps the rows from piling up across reloads.
        list.post(() -> {
            list.removeAllViews();
            for (HomeActivatedProgramModel program : programs) {
                TextView row = new TextView(requireContext());
                row.setId(R.id.program_row);
                row.setPadding(32, 24, 32, 24);
                row.setTextSize(18);
                // The translated pattern receives name, finished count and total, in that order.
                // With a pattern like "%s: %d of %d" and 3 of 12 workouts done in Base, the row
                // reads "Base: 3 of 12".
                row.setText(String.format(translations.getmWorkoutProgressDone(), program.getName(),
                        program.getFinishedWorkouts(), program.getWorkoutCount()));
                // Programs without a week item uid get no click listener, so their rows are shown
                // but do nothing when tapped.
                if (program.getWeekItemUid() != null) {
                    row.setOnClickListener(v -> startActivity(new Intent(requireContext(), ExercisePlayerActivity.class)
                            .putExtra("programId", program.getId())
                            .putExtra("weekItemUid", program.getWeekItemUid())));
                }
                list.addView(row);
            }
        });
    }

    @Override
    public void showError(String message) {
        list.post(() -> showMessage(message));
    }
}
