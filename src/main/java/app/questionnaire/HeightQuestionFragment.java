/*
 * Answers a height question with either a feet-and-inches input or a centimeter input, chosen by a
 * two-segment toggle. The unit codes double as the toggle positions, and the starting unit comes
 * from the user's units setting. The picker sheet calls back setHeight or setHeightCm, which fill
 * the fields, store the answer and mark it valid. Switching the toggle converts whatever the
 * fields already show through heightModel.
 */
package app.questionnaire;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.units.LengthUnits;

import app.databinding.FragmentQuestionnaireHeightBinding;

import java.util.ArrayList;
import java.util.List;

import app.widget.OnSegmentSelectedListener;
import app.widget.SegmentedToggleView;

import app.questionnaire.contract.QuestionnairePresenter;

import us.obvetra.app.MainApplication;
import us.obvetra.app.questionnaires.api.models.QuestionnairesBundleModel;

import app.picker.HeightPickerFragment;

public class HeightQuestionFragment extends BaseQuestionFragment implements OnSegmentSelectedListener {
    private FragmentQuestionnaireHeightBinding binding;

    /**
     * Each value is the unit's index in the toggle's options list: feet-and-inches is added first
     * and centimeters second.
     */
    private static final int CENTIMETER = 1;
    private static final int INCH = 0;

    private int unit;
    private SegmentedToggleView unitToggle;
    /**
     * Converts between the two units; the code sets one form and reads the other back.
     */
    private final LengthUnits heightModel = new LengthUnits();

    public HeightQuestionFragment(QuestionnairePresenter presenter) {
        this.presenter = presenter;
    }

    private void onFeetFieldClick(View view) {
        showHeightPicker();
    }

    private void onInchesFieldClick(View view) {
        showHeightPicker();
    }

    /**
     * The answer is stored in centimeters whichever unit was picked, so switching units later
     * needs no change to responseModel.
     */
    public void setHeight(int feet, int inch) {
        heightModel.setFeetInches(feet, inch);
        binding.heightField.setText(String.valueOf(feet));
        binding.inchesField.setText(String.valueOf(inch));
        responseModel.setSingleAnswer(String.valueOf(heightModel.getCentimeters()));
        setAnswerValid(true);
    }

    public void setHeightCm(int cm) {
        heightModel.setCentimeters(cm);
        binding.heightField.setText(String.valueOf(cm));
        responseModel.setSingleAnswer(String.valueOf(cm));
        setAnswerValid(true);
    }

    @Override
    protected void onBundleLoaded(QuestionnairesBundleModel bundle) {
        binding.questionText.setText(questionModel.getText());
        binding.answerHintText.setText(translations.getmQuestionnairesCommonAnswerBelow());
        List<String> options = new ArrayList<>();
        options.add(translations.getmQuestionnaireHeightFragmentFeetInches());
        options.add(translations.getmQuestionnaireHeightFragmentCentimeters());
        unitToggle = new SegmentedToggleView(requireContext());
        unitToggle.setOptions(options, this);
        binding.unitToggleContainer.addView(unitToggle);
        // Any units setting other than "metric" starts in feet and inches.
        unit = MainApplication.getUserSettings().getUnitsRaw().equals("metric") ? CENTIMETER : INCH;
        unitToggle.render();
        unitToggle.setSelectedPosition(unit);
        updateHeightFields();

        binding.heightField.setOnClick(v -> onFeetFieldClick(v));
        binding.inchesField.setQuestionTypeAndUnit(questionType, translations.getInchText());
        binding.inchesField.setOnClick(v -> onInchesFieldClick(v));
    }

    /**
     * heightField shows feet or centimeters depending on unit. inchesField's label is set once in
     * onBundleLoaded, and the field is shown only in feet mode.
     */
    private void updateHeightFields() {
        if (unit == CENTIMETER) {
            binding.inchesField.setVisibility(View.GONE);
            binding.heightField.setQuestionTypeAndUnit(questionType, translations.getCentimeterText());
        } else {
            binding.inchesField.setVisibility(View.VISIBLE);
            binding.heightField.setQuestionTypeAndUnit(questionType, translations.getFeetText());
        }
    }

    public void showHeightPicker() {
        // Each zero reading is passed to the picker as -1, the same marker that onSegmentSelected
        // uses for an empty field.
        int heightCm = (heightModel.getCentimeters() != 0) ? heightModel.getCentimeters() : -1;
        int feet = (heightModel.getFeet() != 0) ? heightModel.getFeet() : -1;
        int inches = (heightModel.getInches() != 0) ? heightModel.getInches() : -1;
        HeightPickerFragment heightPickerSheet = new HeightPickerFragment(this, heightCm, feet, inches, unit);

        heightPickerSheet.show(requireActivity().getSupportFragmentManager(), HeightPickerFragment.class.getSimpleName());
    }

    @Override
    public void onSegmentSelected(int position) {
        // Convert the already entered height to the newly selected unit
        if (unit != position) {

            // Empty fields become -1 so that a missing part can be told apart from an entered
            // zero.
            String feetValue = binding.heightField.getValue();
            String inchValue = binding.inchesField.getValue();
            int feet = feetValue.isEmpty() ? -1 : Integer.parseInt(feetValue);
            int inch = inchValue.isEmpty() ? -1 : Integer.parseInt(inchValue);

            // When leaving centimeter mode, heightField holds centimeters here despite the
            // variable name, and it is rewritten as feet with the inches in inchesField.
            if (unit == CENTIMETER) {
                if (feet != -1) {
                    heightModel.setCentimeters(feet);
                    binding.heightField.setText(String.valueOf(heightModel.getFeet()));
                    binding.inchesField.setText(String.valueOf(heightModel.getInches()));
                }
            } else if (feet != -1 || inch != -1) {
                feet = feet == -1 ? 0 : feet;
                inch = inch == -1 ? 0 : inch;
                heightModel.setFeetInches(feet, inch);
                binding.heightField.setText(String.valueOf(heightModel.getCentimeters()));
            }
        }
        // Runs even when the same segment is picked again, in which case it only refreshes the
        // field labels.
        unit = position;
        updateHeightFields();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentQuestionnaireHeightBinding.inflate(inflater, container, false);
        loadBundle();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Validity looks only at heightField, which holds feet or centimeters depending on the
        // unit.
        setAnswerValid(!binding.heightField.isEmpty());
    }
}
