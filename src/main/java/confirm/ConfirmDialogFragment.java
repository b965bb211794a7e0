/*
 * Shows a confirmation dialog whose texts come from the inherited strings source. Pressing OK
 * tells the hosting activity to leave create mode and mark creation confirmed, then closes the
 * dialog. onCreateView builds the binding before calling setupViews, and setupViews cannot run
 * without it.
 */
package confirm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import databinding.ConfirmDialogBinding;

import base.BaseDialogFragment;

import base.AppState;

public class ConfirmDialogFragment extends BaseDialogFragment {
    /**
     * Assigned in onCreateView, and every view access in setupViews goes through it, so it stays
     * null until the view is created.
     */
    private ConfirmDialogBinding binding;

    /**
     * requireActivity() must return an object implementing AppState, or the cast throws ClassCastException. OK
     * sets both flags together, while cancel leaves them unchanged.
     */
    private void onOkClicked(View o) {
        ((AppState) requireActivity()).setCreateMode(false);
        ((AppState) requireActivity()).setCreateConfirmed(true);
        dismiss();
    }

    private void onCancelClicked(View o) {
        dismiss();
    }

    private void setupViews() {
        // The cancel button is hidden but still gets its text and click handler below, so showing
        // it again needs no extra wiring.
        binding.buttons.cancelButton.setVisibility(View.GONE);
        binding.header.titleText.setText(strings.getmCreateConfirmDialogTitle());
        binding.descriptionText.setText(strings.getmCreateConfirmDialogDescription());
        binding.buttons.okButton.setText(strings.getDialogOk());
        binding.buttons.okButton.setOnClickListener(this::onOkClicked);
        binding.buttons.cancelButton.setText(strings.getDialogCancel());
        binding.buttons.cancelButton.setOnClickListener(this::onCancelClicked);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ConfirmDialogBinding.inflate(inflater, container, false);
        setupViews();
        return binding.getRoot();
    }
}
