/*
 * Shows a plan-completion screen whose content is filled from the fragment arguments. onCreateView
 * inflates the layout, builds a Dagger component that injects the presenter, and then reads the
 * program name and id. The submit button and the system back button both call confirmCompletion,
 * which turns on loading and passes the stored id to the presenter. Answers come back through the
 * ResourceScreenView methods, and the presenter is detached when the view is destroyed.
 */
package completion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BaseFragment;

import fitness.ViewUtils;

import com.leanondigital.ibxrunning.R;

import databinding.CompletedPlanBinding;

import base.AppState;

import javax.inject.Inject;

import resourcescreen.ResourceScreenPresenter;
import resourcescreen.ResourceScreenView;

import app.di.module.ActivityModule;

import di.ResourcesModule;

import app.di.component.DaggerAppComponent;

public class CompletionFragment extends BaseFragment implements ResourceScreenView {

    /**
     * Set by the Dagger component built in onCreateView and null before that, so confirmCompletion
     * and onDestroyView depend on onCreateView having run.
     */
    @Inject
    ResourceScreenPresenter presenter;

    private CompletedPlanBinding binding;

    private String programName;
    private int programDetailsId;

    /**
     * Without the bundle from getArguments() the content stays unbound, and only the toolbar is shown.
     */
    private void readArguments() {
        Bundle data = getArguments();

        if (data != null) {
            programName = data.getString("programName");
            // Bundle.getInt returns 0 when the key is missing, and confirmCompletion then sends
            // that 0.
            programDetailsId = data.getInt("activatedProgramDetailsId");

            bindContent();
        } else {
            showToolbar();
        }
    }

    private void onConfirmClicked(View v) {
        confirmCompletion();
    }

    private void bindContent() {
        binding.background.setBackgroundResource(ViewUtils.getDrawableId(requireContext(), R.drawable.ic_lines_background));

        //regular texts
        binding.titleText.setText(translations.getmCompletedPlanNotificationDialogTitle());
        binding.subtitleText.setText(translations.getmCompletedPlanNotificationDialogSubtitle());
        // Each "%s" in the translated description is replaced by the program name, so "You
        // finished %s" with "Base plan" becomes "You finished Base plan".
        binding.descriptionText.setText(
                translations.getmCompletedPlanNotificationDialogDescription().replace("%s", programName));

        binding.submitButton.binding.label.setText(translations.getmCompletedPlanNotificationDialogSubmit());
        binding.submitButton.binding.setIsActive(true);
        binding.submitButton.setOnClickListener(this::onConfirmClicked);
    }

    @Override
    public void onViewCreated(View view, Bundle bd) {
        super.onViewCreated(view, bd);
        // The callback lives as long as the view lifecycle, so pressing back confirms completion
        // instead of leaving the screen.
        requireActivity().getOnBackPressedDispatcher()
                .addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        confirmCompletion();
                    }
                });

    }

    private void confirmCompletion() {
        // In this class only showError turns loading off again; refreshContent leaves it on.
        binding.setLoading(true);
        presenter.confirmCompletion(programDetailsId);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                   @Nullable final Bundle savedInstanceState) {
        // The binding must exist before readArguments runs, because bindContent writes into its
        // views.
        binding = CompletedPlanBinding.inflate(inflater, container, false);

        DaggerAppComponent.builder()
                .activityModule(new ActivityModule(requireActivity()))
                .resourcesModule(new ResourcesModule(this))
                .build()
                .inject(this);

        readArguments();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    @Override
    public void refreshContent() {
        // The work is posted to the UI thread, so this can be called from a background thread.
        requireActivity().runOnUiThread(() -> {
            showToolbar();
        });
    }

    @Override
    public void showError(String message) {
        binding.setLoading(false);
        showMessage(message);
    }

    /**
     * The host activity must implement AppState, or the cast throws ClassCastException.
     */
    private void showToolbar() {
        ((AppState) requireActivity()).setToolbarVisible(true);
    }
}
