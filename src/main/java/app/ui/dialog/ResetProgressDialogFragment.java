/*
 * Confirmation dialog for resetting progress. A QuestionnaireScreen target gets
 * resetWorkoutProgress and a NutritionScreen target gets resetNutritionProgress, each followed by
 * dismiss. Unlike the other plan dialogs it declares no constructors; the caller sets the target
 * through setTargetFragment(Fragment) before the view is created.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import base.BaseDialogFragment;

import databinding.PlanDialogBinding;

import nutritionplans.NutritionScreen;

import programs.QuestionnaireScreen;

public class ResetProgressDialogFragment extends BaseDialogFragment {
    private PlanDialogBinding binding;
    private Fragment targetFragment;

    /**
     * Reached only through the QuestionnaireScreen branch of bindContent, so the cast holds.
     */
    private void onConfirmWorkoutReset(View view) {
        ((QuestionnaireScreen)targetFragment).resetWorkoutProgress();
        dismiss();
    }

    /**
     * Reached only through the NutritionScreen branch of bindContent, so the cast holds.
     */
    private void onConfirmNutritionReset(View view) {
        ((NutritionScreen)targetFragment).resetNutritionProgress();
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void bindContent() {
        binding.header.title.setText(strings.getmResetProgressDialogTitle());
        binding.buttons.submit.setText(strings.getmResetProgressDialogSubmit());

        // A null or other target matches neither branch: the description is left unset and submit
        // does nothing.
        if (targetFragment instanceof QuestionnaireScreen) {
            binding.description.setText(strings.getmResetProgressDialogDescriptionWorkout());
            binding.buttons.submit.setOnClickListener(this::onConfirmWorkoutReset);
        } else if (targetFragment instanceof NutritionScreen){
            binding.description.setText(strings.getmResetProgressDialogDescriptionNutrition());
            binding.buttons.submit.setOnClickListener(this::onConfirmNutritionReset);
        }

        binding.buttons.cancel.setText(strings.getDialogCancel());
        binding.buttons.cancel.setOnClickListener(this::onCancelClick);
    }

    /**
     * Overload of the framework's two-argument setTargetFragment; it keeps a local copy and
     * registers the target with request code 0, and onCreateView later replaces the copy with the
     * framework's.
     */
    public void setTargetFragment(Fragment targetFragment) {
        this.targetFragment = targetFragment;
        setTargetFragment(targetFragment, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment manager keeps the target, so a dialog re-created by the system has it too.
        targetFragment = getTargetFragment();
        binding = PlanDialogBinding.inflate(inflater, container, false);
        bindContent();
        return binding.getRoot();
    }
}
