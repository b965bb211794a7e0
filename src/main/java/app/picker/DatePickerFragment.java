/*
 * Shows a dialog with a date picker set to the given year, month and day. When the user confirms,
 * it passes the chosen date back to the owning DateTimeQuestionFragment through onDateSet.
 * onCreateView inflates the binding and then sets up the picker and buttons. Cancelling only
 * dismisses the dialog and reports nothing.
 */
package app.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.BaseDialogFragment;
import binding.DatePickerBinding;
import fitness.ViewUtils;
import app.questionnaire.DateTimeQuestionFragment;

public class DatePickerFragment extends BaseDialogFragment {
    private DatePickerBinding binding;
    private final DateTimeQuestionFragment listener;
    private final int initialDay;
    private final int initialMonth;
    private final int initialYear;

    public DatePickerFragment(DateTimeQuestionFragment listener, int initialYear, int initialMonth, int initialDay) {
        this.listener = listener;
        this.initialYear = initialYear;
        this.initialMonth = initialMonth;
        this.initialDay = initialDay;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // The picker is read only on confirm. The month comes from DatePicker.getMonth, which is
        // zero-based, so January reaches onDateSet as 0.
        this.listener.onDateSet(binding.datePicker.getYear(), binding.datePicker.getMonth(), binding.datePicker.getDayOfMonth());
        dismiss();
    }

    private void setupDialog() {
        ViewUtils.setupPicker(binding.datePicker);
        // DatePicker.init also takes a zero-based month, so initialMonth must be 0 for January.
        // The null listener means no callback fires while the user scrolls.
        binding.datePicker.init(initialYear, initialMonth, initialDay, null);
        binding.cancelButton.setText(strings.getDialogCancel());
        binding.okButton.setText(strings.getDialogOk());
        binding.cancelButton.setOnClickListener(view -> onCancelClick(view));
        binding.okButton.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Width and height wrap the content, so the dialog shrinks to the picker. The
            // window exists only once super.onStart has run.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The binding has to exist before setupDialog runs, because every step in setupDialog
        // touches its views.
        binding = DatePickerBinding.inflate(layoutInflater, viewGroup, false);
        setupDialog();
        return binding.getRoot();
    }
}
