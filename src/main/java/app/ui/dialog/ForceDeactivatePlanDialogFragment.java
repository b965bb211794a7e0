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

/**
 * Variant of the deactivate dialog that shows one description for both plan kinds and binds only
 * the title, description and submit button. The target, which survives re-creation, comes from the
 * constructor.
 */
public class ForceDeactivatePlanDialogFragment extends BaseDialogFragment {
    private PlanDialogBinding binding;
    private Fragment targetFragment;

    public ForceDeactivatePlanDialogFragment() {
    }

    public ForceDeactivatePlanDialogFragment(Fragment targetFragment) {
        this.targetFragment = targetFragment;
        setTargetFragment(targetFragment, 0);
    }

    private void onConfirmWorkoutDeactivate(View view) {
        ((QuestionnaireScreen)targetFragment).deactivateWorkoutPlan();
        dismiss();
    }

    private void onConfirmNutritionDeactivate(View view) {
        ((NutritionScreen)targetFragment).deactivateNutritionPlan();
        dismiss();
    }

    private void bindContent() {
        binding.header.title.setText(strings.getmForceDeactivatePlanDialogTitle());
        binding.description.setText(strings.getmForceDeactivatePlanDialogDescription());
        binding.buttons.submit.setText(strings.getmForceDeactivatePlanDialogSubmit());

        // The listener is set only for a QuestionnaireScreen or NutritionScreen target, so each
        // cast in the handlers holds. Any other target leaves submit without a listener.
        if (targetFragment instanceof QuestionnaireScreen) {
            binding.buttons.submit.setOnClickListener(this::onConfirmWorkoutDeactivate);
        } else if (targetFragment instanceof NutritionScreen){
            binding.buttons.submit.setOnClickListener(this::onConfirmNutritionDeactivate);
        }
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
