/*
 * Shows the weight question with a pound/kilogram toggle and a field that opens a weight picker.
 * onCreateView inflates the binding before loadBundle. onBundleLoaded fills in the texts, adds the
 * toggle and picks the starting unit. The public setters take a picked weight, update the shared
 * WeightUnits, redraw the field and store the answer.
 */
package app.questionnaire;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

import app.databinding.FragmentQuestionnaireWeightBinding;
import app.picker.WeightPickerFragment;
import app.questionnaire.contract.QuestionnairePresenter;
import app.units.WeightUnits;
import app.widget.OnSegmentSelectedListener;
import app.widget.SegmentedToggleView;
import measurement.UnitSystem;
import us.obvetra.app.questionnaires.api.models.QuestionnairesBundleModel;

/** The WEIGHT_IN_KG question: picked in pounds or kilograms, stored in whole kilograms. */
public class WeightListener extends BaseQuestionFragment implements OnSegmentSelectedListener {

    /**
     * These are positions in the toggle, matching the order of the two labels passed to
     * setOptions.
     */
    private static final int POUND = 0;
    private static final int KILOGRAM = 1;

    private FragmentQuestionnaireWeightBinding binding;

    private final WeightUnits weight = new WeightUnits();

    private int unit;

    public WeightListener(QuestionnairePresenter presenter) {
        this.presenter = presenter;
    }

    public void setWeightKilograms(int kilograms) {
        weight.setKilogramsInt(kilograms);
        onWeightSet();
    }

    public void setWeightPounds(int pounds) {
        weight.setPoundsInt(pounds);
        onWeightSet();
    }

    private void onWeightSet() {
        // The field shows the weight in the selected unit, while the answer is saved in rounded
        // kilograms whichever unit was used.
        binding.weightField.setText(String.valueOf(weight.getRoundedValue()));
        responseModel.setSingleAnswer(String.valueOf(weight.getKilogramsRounded()));
        setAnswerValid(true);
    }

    private void showWeightPicker() {
        boolean hasWeight = !binding.weightField.isEmpty();
        // Both values are -1 when the field is empty; otherwise the picker gets the current weight
        // in each unit plus the selected unit index.
        int kilograms = hasWeight ? weight.getKilogramsRounded() : -1;
        int pounds = hasWeight ? weight.getPoundsRounded() : -1;
        new WeightPickerFragment(this, kilograms, pounds, unit)
                .show(requireActivity().getSupportFragmentManager(), WeightPickerFragment.class.getSimpleName());
    }

    @Override
    public void onSegmentSelected(int position) {
        unit = position;
        // Any position other than 1 counts as pounds.
        weight.setUnits(unit == KILOGRAM ? UnitSystem.METRIC : UnitSystem.IMPERIAL);
        binding.weightField.setQuestionTypeAndUnit(questionType, weight.getUnitLabel());
        // Redraws an existing value in the new unit. The stored answer is left as it is, since
        // onWeightSet keeps it in kilograms.
        if (!binding.weightField.isEmpty()) {
            binding.weightField.setText(String.valueOf(weight.getRoundedValue()));
        }
    }

    @Override
    protected void onBundleLoaded(QuestionnairesBundleModel bundle) {
        binding.questionText.setText(questionModel.getText());
        binding.answerHintText.setText(translations.getmQuestionnairesCommonAnswerBelow());
        SegmentedToggleView unitToggle = new SegmentedToggleView(requireContext());
        unitToggle.setOptions(Arrays.asList(translations.getPoundText(), translations.getKilogramText()), this);
        binding.unitToggleContainer.addView(unitToggle);
        // render must come before setSelectedPosition, which only recolors segments that already
        // exist.
        unitToggle.render();
        int startUnit = weight.getUserUnits() == UnitSystem.METRIC ? KILOGRAM : POUND;
        unitToggle.setSelectedPosition(startUnit);
        // Called directly because setSelectedPosition does not notify the listener, so the unit
        // and field label would otherwise stay unset.
        onSegmentSelected(startUnit);
        binding.weightField.setOnClick(v -> showWeightPicker());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentQuestionnaireWeightBinding.inflate(inflater, container, false);
        loadBundle();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        setAnswerValid(!binding.weightField.isEmpty());
    }
}
