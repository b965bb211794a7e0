/*
 * Confirmation dialog for switching plans, driven by the fragment that opened it. The target's
 * type selects the workout or nutrition description, and confirming calls confirmChangePlan on
 * that target before dismissing. The constructor registers the target with setTargetFragment, and
 * onCreateView reads it back, so the field always ends up holding the fragment manager's copy.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import base.BaseDialogFragment;

import databinding.PlanDialogBinding;

import nutritionplans.NutritionWelcomeScreen;

import programs.WelcomeScreen;

public class ChangePlanDialogFragment extends BaseDialogFragment {
    private PlanDialogBinding binding;
    private Fragment targetFragment;

    /**
     * Used when the system re-creates the dialog; the target then comes only from
     * getTargetFragment.
     */
    public ChangePlanDialogFragment() {
    }

    public ChangePlanDialogFragment(Fragment targetFragment) {
        this.targetFragment = targetFragment;
        setTargetFragment(targetFragment, 0);
    }

    private void onConfirmClick(View view) {

        // The target must be a WelcomeScreen or a NutritionWelcomeScreen; any other type fails the
        // cast in the else branch.
        if (targetFragment instanceof WelcomeScreen) {
            ((WelcomeScreen)targetFragment).confirmChangePlan();

        } else {
            ((NutritionWelcomeScreen)targetFragment).confirmChangePlan();
        }

        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void bindContent() {
        binding.header.title.setText(strings.getmChangePlanDialogTitle());
        // Uses the same instanceof test as onConfirmClick, so the description shown matches the
        // screen confirmChangePlan will reach.
        if (targetFragment instanceof WelcomeScreen) {
            binding.description.setText(strings.getmChangePlanDialogDescriptionWorkout());
        } else {
            binding.description.setText(strings.getmChangePlanDialogDescriptionNutrition());
        }

        binding.buttons.submit.setText(strings.getmChangePlanDialogSubmit());
        binding.buttons.submit.setOnClickListener(this::onConfirmClick);
        binding.buttons.cancel.setText(strings.getDialogCancel());
        binding.buttons.cancel.setOnClickListener(this::onCancelClick);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment manager keeps the target, so a dialog re-created by the system has it too.
        targetFragment = getTargetFragment();
        // attachToRoot is false because the dialog framework attaches the returned root itself.
        binding = PlanDialogBinding.inflate(inflater, container, false);
        // Runs only after binding and targetFragment are both set, since bindContent reads both.
        bindContent();
        return binding.getRoot();
    }
}
