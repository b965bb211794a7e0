/*
 * Shows a dialog where the user picks a height in one of two units, chosen by unitMode. In
 * centimeter mode the main wheel runs from 122 to 243. In feet mode the main wheel runs from 4 to
 * 7 feet and a second wheel runs from 0 to 11 inches. setupDialog fills the wheels from the
 * initial values and uses defaults where a value is -1. Confirm sends the result to the
 * HeightQuestionFragment, as centimeters or as feet and inches.
 */
package app.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.BaseDialogFragment;
import binding.NumberPickerBinding;
import app.questionnaire.HeightQuestionFragment;

public class HeightPickerFragment extends BaseDialogFragment {
    private final HeightQuestionFragment listener;
    private NumberPickerBinding binding;

    private final int initialFeet;
    private final int initialInches;
    private final int initialCentimeter;
    /**
     * The label arrays are sized from these bounds, so changing a bound also changes how many
     * labels are built.
     */
    private final int minCentimeter = 122;
    private final int maxCentimeter = 243;
    private final int defaultCentimeter = 183;
    private final int minFeet = 4;
    private final int maxFeet = 7;
    private final int defaultFeet = 6;
    // 0 shows feet and inches, 1 centimeters
    private final int unitMode;

    public HeightPickerFragment(
            HeightQuestionFragment listener,
            int initialCentimeter,
            int initialFeet,
            int initialInches,
            int unitMode
            ) {
        this.listener = listener;
        this.initialCentimeter = initialCentimeter;
        this.initialFeet = initialFeet;
        this.initialInches = initialInches;
        this.unitMode = unitMode;
    }

    private String[] buildFeetLabels() {
        // Builds one label per whole foot: 7 - 4 + 1 = 4 labels. The index is value - minFeet, so
        // 4 feet is at index 0 and 6 feet at index 2.
        String[] values = new String[maxFeet - minFeet + 1];
        for (int value = minFeet; value <= maxFeet; value++) {
            values[value - minFeet] = String.format("%s %s", value, strings.getFeetText());
        }
        return values;
    }

    private String[] buildInchLabels() {
        // Builds twelve labels for 0 through 11 inches. The range starts at 0, so each index
        // equals its inch value.
        String[] values = new String[12];
        for (int value = 0; value <= 11; value++) {
            values[value] = String.format("%s %s", value, strings.getInchText());
        }
        return values;
    }

    private String[] buildCentimeterLabels() {
        // Builds 243 - 122 + 1 = 122 labels. The default of 183 cm lands at index 183 - 122 = 61.
        String[] values = new String[maxCentimeter - minCentimeter + 1];
        for (int value = minCentimeter; value <= maxCentimeter; value++) {
            values[value - minCentimeter] = String.format("%s %s", value, strings.getCentimeterText());
        }
        return values;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // getValue returns the number itself within the min-to-max range, not a label index, so
        // 183 cm comes back as 183 even though its label is at index 61.
        if (unitMode == 1) {
            listener.setHeightCm(binding.valuePicker.getValue());
        } else {
            listener.setHeight(binding.valuePicker.getValue(), binding.secondaryPicker.getValue());
        }
        dismiss();
    }

    private void setupDialog() {
        // A value of -1 marks an unset height and falls back to 183 cm. In feet mode this starting
        // value is replaced a few lines below.
        int pickerInitial = initialCentimeter == -1 ?
                defaultCentimeter : initialCentimeter;

        int minValue = minCentimeter;
        int maxValue = maxCentimeter;
        String[] labels = this.buildCentimeterLabels();
        // Feet mode replaces the range, the labels and the starting value computed for
        // centimeters, so the centimeter labels built above go unused in this mode.
        if (unitMode == 0) {
            minValue = minFeet;
            maxValue = maxFeet;
            labels = this.buildFeetLabels();
            pickerInitial = initialFeet == -1 ? defaultFeet : initialFeet;
            binding.secondaryPicker.setVisibility(View.VISIBLE);
        }

        // The range is set first so that setValue and the label array both apply to the unit
        // chosen above. NumberPicker needs at least max - min + 1 displayed values.
        binding.valuePicker.setMinValue(minValue);
        binding.valuePicker.setMaxValue(maxValue);
        binding.valuePicker.setValue(pickerInitial);
        binding.valuePicker.setDisplayedValues(labels);

        // The inch wheel is set up in both modes, but its value is read only when unitMode is not
        // 1. An initialInches of -1 starts the wheel at 0 inches.
        binding.secondaryPicker.setMinValue(0);
        binding.secondaryPicker.setMaxValue(11);
        binding.secondaryPicker.setValue(initialInches == -1 ? 0 : initialInches);
        binding.secondaryPicker.setDisplayedValues(this.buildInchLabels());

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
