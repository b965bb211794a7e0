/*
 * Shows a dialog where the user picks a whole-number weight on one wheel. The unit depends on
 * unitMode: kilograms from 23 to 227, or pounds from 50 to 500. The wheel starts at that unit's
 * initial value, or at a default when the value is -1. On confirm it reports kilograms through
 * setWeightKilograms when unitMode is 1, and pounds through setWeightPounds otherwise.
 */
package app.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.BaseDialogFragment;
import binding.NumberPickerBinding;
import app.questionnaire.WeightListener;

public class WeightPickerFragment extends BaseDialogFragment {
    private final WeightListener listener;
    private NumberPickerBinding binding;

    /**
     * This is the kilogram starting value, and -1 falls back to 90. Pound mode ignores it and
     * reads initialPound instead.
     */
    private final int initialValue;
    private final int initialPound;
    private final int minKilogram = 23;
    private final int maxKilogram = 227;
    private final int defaultKilogram = 90;
    private final int minPound = 50;
    private final int maxPound = 500;
    private final int defaultPound = 200;
    // 0 shows pounds, 1 kilograms
    private final int unitMode;

    public WeightPickerFragment(
            WeightListener listener,
            int initialValue,
            int initialPound,
            int unitMode
    ) {
        this.listener = listener;
        this.initialValue = initialValue;
        this.initialPound = initialPound;
        this.unitMode = unitMode;
    }

    private String[] buildKilogramLabels() {
        // Builds 227 - 23 + 1 = 205 labels. The index is value - 23, so the default of 90 kg is at
        // index 67.
        String[] values = new String[maxKilogram - minKilogram + 1];
        for (int value = minKilogram; value <= maxKilogram; value++) {
            values[value - minKilogram] = String.format("%s %s", value, strings.getKilogramText());
        }
        return values;
    }

    private String[] buildPoundLabels() {
        // Builds 500 - 50 + 1 = 451 labels. The default of 200 lb is at index 200 - 50 = 150.
        String[] values = new String[maxPound - minPound + 1];
        for (int value = minPound; value <= maxPound; value++) {
            values[value - minPound] = String.format("%s %s", value, strings.getPoundText());
        }
        return values;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // getValue returns the weight itself within the active range, for example 200 for 200 lb,
        // not a label index.
        if (unitMode == 1) {
            listener.setWeightKilograms(binding.valuePicker.getValue());
        } else {
            listener.setWeightPounds(binding.valuePicker.getValue());
        }
        dismiss();
    }

    private void setupDialog() {
        int numberInitial = initialValue == -1 ? defaultKilogram : initialValue;
        int minValue = minKilogram;
        int maxValue = maxKilogram;
        String[] labels = this.buildKilogramLabels();
        // Pound mode replaces the range, the labels and the starting value, so the kilogram labels
        // built above are unused in this mode.
        if (unitMode == 0) {
            minValue = minPound;
            maxValue = maxPound;
            labels = this.buildPoundLabels();
            numberInitial = initialPound == -1 ? defaultPound : initialPound;
        }

        binding.valuePicker.setMinValue(minValue);
        binding.valuePicker.setMaxValue(maxValue);
        binding.valuePicker.setValue(numberInitial);
        binding.valuePicker.setDisplayedValues(labels);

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
