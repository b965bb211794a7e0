/*
 * Answers DATE, TIME and DATE_TIME questions through date and time pickers. The pickers call back
 * onDateSet and onTimeSet, which show the choice in the fields, write the answer into
 * responseModel and mark it valid. For DATE_TIME a chosen date leads straight into the time
 * picker, and only the chosen time stores the combined answer. onResume recomputes validity from
 * whether the visible fields hold text.
 */
package app.questionnaire;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.FragmentQuestionnaireDateTimeBinding;
import app.picker.DatePickerFragment;
import app.picker.TimePickerFragment;
import app.questionnaire.contract.QuestionnairePresenter;
import app.util.DateFormatter;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.Locale;

import us.obvetra.app.questionnaires.api.models.QuestionnairesBundleModel;

public class DateTimeQuestionFragment extends BaseQuestionFragment {

    /**
     * -1 marks a date part not yet chosen. selectedMonth is zero-based like Calendar.MONTH, which
     * is why onDateSet adds 1 before formatting.
     */
    private int selectedYear = -1;
    private int selectedMonth = -1;
    private int selectedDay = -1;
    /**
     * Hour and minute start at 0, so the first time picker opens at 00:00.
     */
    private int selectedHour = 0;
    private int selectedMinute = 0;

    private FragmentQuestionnaireDateTimeBinding binding;

    public DateTimeQuestionFragment(QuestionnairePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Fills each unset date part with today's value and stores it back, so later openings start
     * from that same date.
     */
    private void showDatePicker() {
        Calendar instance = Calendar.getInstance(Locale.getDefault());
        selectedYear = (selectedYear == -1) ? instance.get(Calendar.YEAR) : selectedYear;
        selectedMonth = (selectedMonth == -1) ? instance.get(Calendar.MONTH) : selectedMonth;
        selectedDay = (selectedDay == -1) ? instance.get(Calendar.DAY_OF_MONTH) : selectedDay;

        DatePickerFragment fragment = new DatePickerFragment(this, selectedYear, selectedMonth, selectedDay);
        fragment.show(requireActivity().getSupportFragmentManager(), DatePickerFragment.class.getSimpleName());
    }

    private void onDateFieldClick(View v) {
        showDatePicker();
    }

    /**
     * Only TIME opens the time picker directly. For DATE_TIME the date is picked first, and
     * onDateSet then opens the time picker, so both parts are chosen in one pass.
     */
    private void onTimeFieldClick(View v) {
        if (questionType.equals("TIME")) {
            showTimePicker();
        } else {
            showDatePicker();
        }
    }

    private void showTimePicker() {
        boolean is24HourFormat = DateFormat.is24HourFormat(requireContext());
        TimePickerFragment fragment = new TimePickerFragment(this, selectedHour, selectedMinute, is24HourFormat);
        fragment.show(requireActivity().getSupportFragmentManager(), TimePickerFragment.class.getSimpleName());
    }

    public void onTimeSet(int hourOfDay, int minute) {
        selectedHour = hourOfDay;
        selectedMinute = minute;
        binding.timeField.setText(DateFormatter.formatTime(hourOfDay, minute));
        // TIME stores the ISO time text; for example, 9 and 5 give "09:05".
        if (questionType.equals("TIME")) {
            responseModel.setSingleAnswer(String.valueOf(LocalTime.of(hourOfDay, minute)));
        } else if (questionType.equals("DATE_TIME")) {
            String string = DateFormatter.formatDateTime(selectedYear, selectedMonth, selectedDay, selectedHour,
                    selectedMinute, 0);
            responseModel.setSingleAnswer(string);
        }
        setAnswerValid(true);
    }

    public void onDateSet(int year, int month, int dayOfMonth) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = dayOfMonth;

        binding.dateField.setText(DateFormatter.formatDate(year, month + 1, dayOfMonth));
        if (questionType.equals("DATE")) {
            // A DATE answer is that day at midnight in UTC in ISO form, ending in "T00:00Z"
            // because zero seconds are left out of the text.
            LocalDateTime localDateTime = LocalDateTime.of(year, month + 1, dayOfMonth, 0, 0,
                    0);

            ZonedDateTime zdt = localDateTime.atZone(ZoneOffset.UTC);
            String dateTimeString = zdt.toString();
            responseModel.setSingleAnswer(dateTimeString);
            setAnswerValid(true);
        } else if (questionType.equals("DATE_TIME")) {
            showTimePicker();
        }
    }

    @Override
    protected void onBundleLoaded(QuestionnairesBundleModel bundle) {
        // Hides the field that a type doesn't use; the divider shows only when both fields are
        // used.
        binding.dateField.setVisibility(questionType.equals("TIME") ? View.GONE : View.VISIBLE);
        binding.timeField.setVisibility(questionType.equals("DATE") ? View.GONE : View.VISIBLE);
        binding.dateTimeDivider.setVisibility(questionType.equals("DATE_TIME") ? View.VISIBLE : View.GONE);

        binding.questionText.setText(questionModel.getText());
        binding.answerHintText.setText(translations.getmQuestionnairesCommonAnswerBelow());

        binding.dateField.setOnClick(v -> onDateFieldClick(v));
        binding.dateField.setQuestionType(questionType);
        binding.dateField.setHint(translations.getmQuestionnaireDateTimeFragmentSelectDate());

        binding.timeField.setOnClick(v -> onTimeFieldClick(v));
        binding.timeField.setQuestionType(questionType);
        binding.timeField.setHint(translations.getmQuestionnaireDateTimeFragmentSelectTime());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentQuestionnaireDateTimeBinding.inflate(inflater, container, false);
        loadBundle();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any type other than these three leaves validity unchanged here.
        switch (questionType) {
            case "DATE":
                setAnswerValid(!binding.dateField.isEmpty());
                break;
            case "DATE_TIME":
                setAnswerValid(!binding.dateField.isEmpty() && !binding.timeField.isEmpty());
                break;
            case "TIME":
                setAnswerValid(!binding.timeField.isEmpty());
                break;
        }
    }
}
