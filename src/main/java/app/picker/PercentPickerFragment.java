/*
 * Shows a dialog with one wheel from 0 to 100, labelled as percentages and set to the given
 * percent. Confirming passes the chosen whole number to the SliderQuestionFragment through
 * setSliderValue. Cancelling only dismisses the dialog.
 */
package app.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.BaseDialogFragment;
import binding.NumberPickerBinding;
import app.questionnaire.SliderQuestionFragment;

public class PercentPickerFragment extends BaseDialogFragment {
    private final int initialPercent;
    private SliderQuestionFragment listener;
    private NumberPickerBinding binding;

    public PercentPickerFragment(SliderQuestionFragment fragment, int percent) {
        listener = fragment;
        initialPercent = percent;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // The value passed on is the whole number from 0 to 100, not a fraction, so 40 % arrives
        // as 40.
        listener.setSliderValue(binding.valuePicker.getValue());
        dismiss();
    }

    private void setupDialog() {
        binding.valuePicker.setMinValue(0);
        binding.valuePicker.setMaxValue(100);
        binding.valuePicker.setValue(initialPercent);
        // Builds 101 labels for 0 through 100 inclusive, so the index equals the percent. For
        // example, index 40 reads "40 %", because the format puts a space before the sign.
        String[] values = new String[101];
        for (int value = 0; value < 101; value++) {
            values[value] = String.format("%s %s", value, "%");
        }
        binding.valuePicker.setDisplayedValues(values);

        binding.cancelButton.setText(strings.getDialogCancel());
        binding.confirmButton.setText(strings.getDialogConfirm());
        binding.cancelButton.setOnClickListener(view -> onCancelClick(view));
        binding.confirmButton.setOnClickListener(view -> onConfirmClick(view));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        binding = NumberPickerBinding.inflate(layoutInflater, viewGroup, false);
        setupDialog();
        return binding.getRoot();
    }
}
