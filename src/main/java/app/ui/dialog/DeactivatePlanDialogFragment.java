/*
 * Confirmation dialog for deactivating a plan. The target fragment's type decides whether
 * confirming calls deactivateWorkoutPlan on a QuestionnaireScreen or deactivateNutritionPlan on a
 * NutritionScreen, and both paths then dismiss. The target is stored through setTargetFragment and
 * recovered in onCreateView.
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

public class DeactivatePlanDialogFragment extends BaseDialogFragment {
    private PlanDialogBinding binding;
    private Fragment targetFragment;

    public DeactivatePlanDialogFragment() {
    }

    public DeactivatePlanDialogFragment(Fragment targetFragment) {
        this.targetFragment = targetFragment;
        setTargetFragment(targetFragment, 0);
    }

    /**
     * Wired only when the target is a QuestionnaireScreen, so this cast holds.
     */
    private void onConfirmWorkoutDeactivate(View view) {
        ((QuestionnaireScreen)targetFragment).deactivateWorkoutPlan();
        dismiss();
    }

    /**
     * Wired only when the target is a NutritionScreen, so this cast holds.
     */
    private void onConfirmNutritionDeactivate(View view) {
        ((NutritionScreen)targetFragment).deactivateNutritionPlan();
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void bindContent() {
        // Title and submit text are the same for both plan kinds; only the description and the
        // submit handler differ.
        binding.header.title.setText(strings.getmDeactivatePlanDialogTitle());
        binding.buttons.submit.setText(strings.getmDeactivatePlanDialogSubmit());

        // A target of neither type leaves the description unset and submit with no listener, so
        // only cancel closes the dialog.
        if (targetFragment instanceof QuestionnaireScreen) {
            binding.description.setText(strings.getmDeactivatePlanDialogDescriptionWorkout());
            binding.buttons.submit.setOnClickListener(this::onConfirmWorkoutDeactivate);
        } else if (targetFragment instanceof NutritionScreen) {
            binding.description.setText(strings.getmDeactivatePlanDialogDescriptionNutrition());
            binding.buttons.submit.setOnClickListener(this::onConfirmNutritionDeactivate);
        }

        binding.buttons.cancel.setText(strings.getDialogCancel());
        binding.buttons.cancel.setOnClickListener(this::onCancelClick);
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
