/*
 * Builds the exercise details view and injects its presenter through a component given the
 * activity and this fragment as the view. It then asks the presenter for the exercise, and the
 * presenter answers through showExercise or showError.
 */
package completion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import javax.inject.Inject;

import app.di.component.AuthComponent;
import app.di.module.ActivityModule;
import base.BaseFragment;
import di.ExercisesModule;
import exercisescreen.ExerciseScreenPresenter;
import exercisescreen.ExerciseScreenView;
import us.obvetra.app.exercise.api.models.response.ExerciseModel;

/** One exercise of the library (argument exerciseId). */
public class AuthCompletionFragment extends BaseFragment implements ExerciseScreenView {

    @Inject
    ExerciseScreenPresenter presenter;

    private TextView name;
    private TextView description;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise_details, container, false);
        name = view.findViewById(R.id.exercise_details_name);
        description = view.findViewById(R.id.exercise_details_description);
        // Injection has to come before loadExercise, because presenter is null until inject runs.
        AuthComponent.builder()
                .activityModule(new ActivityModule(requireActivity()))
                .exercisesModule(new ExercisesModule(this))
                .build()
                .inject(this);
        // Without arguments nothing is loaded, and the name and description stay empty. A bundle
        // that lacks the key makes getInt return its default of 0.
        if (getArguments() == null) {
            handleMissingArguments();
        } else {
            presenter.loadExercise(getArguments().getInt("exerciseId"));
        }
        return view;
    }

    @Override
    public void showExercise(ExerciseModel exercise) {
        // Posting to the view runs the update on the UI thread, so the presenter may call back
        // from a worker thread.
        name.post(() -> {
            name.setText(exercise.getName());
            description.setText(exercise.getDescription());
        });
    }

    @Override
    public void showError(String message) {
        name.post(() -> showMessage(message));
    }
}
