/*
 * Shows a dialog with a TimePicker set to an hour and minute, in either 24-hour or 12-hour style.
 * Confirming sends the picked hour and minute to the DateTimeQuestionFragment through onTimeSet.
 * Cancelling only dismisses the dialog. onStart shrinks the dialog window to fit its content.
 */
package app.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.BaseDialogFragment;
import binding.TimePickerBinding;
import fitness.ViewUtils;
import app.questionnaire.DateTimeQuestionFragment;

public class TimePickerFragment extends BaseDialogFragment {
    private TimePickerBinding binding;
    private final DateTimeQuestionFragment listener;
    private final int initialMinute;
    private final int initialHour;
    /**
     * Changes only how the picker displays time. The hour read back on confirm is always in the 0
     * to 23 range.
     */
    private final boolean is24Hour;


    public TimePickerFragment(DateTimeQuestionFragment listener, int initialHour, int initialMinute, boolean is24Hour) {
        super();
        this.listener = listener;
        this.initialHour = initialHour;
        this.initialMinute = initialMinute;
        this.is24Hour = is24Hour;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // TimePicker.getHour reports 0 to 23 whatever the display style, so 3 PM reaches onTimeSet
        // as 15.
        this.listener.onTimeSet(binding.timePicker.getHour(), binding.timePicker.getMinute());
        dismiss();
    }

    private void setupDialog() {
        ViewUtils.setupPicker(binding.timePicker);
        binding.timePicker.setIs24HourView(is24Hour);
        // setHour expects 0 to 23 in either style. For example, initialHour 15 appears as 3 PM in
        // the 12-hour view.
        binding.timePicker.setHour(initialHour);
        binding.timePicker.setMinute(initialMinute);

        binding.cancelButton.setText(strings.getDialogCancel());
        binding.confirmButton.setText(strings.getDialogConfirm());

        binding.cancelButton.setOnClickListener(view -> onCancelClick(view));
        binding.confirmButton.setOnClickListener(view -> onConfirmClick(view));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Width and height wrap the content. The window exists only once super.onStart
            // has run.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The binding is inflated before setupDialog, which reads the picker and both buttons from
        // it.
        binding = TimePickerBinding.inflate(layoutInflater, viewGroup, false);
        setupDialog();
        return binding.getRoot();
    }
}
