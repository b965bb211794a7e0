/*
 * Answers a percentage question. Tapping the value field opens a percent picker, whose choice
 * comes back through setSliderValue, is shown in the field and is stored as the single answer.
 * Validity is whether the field holds text.
 */
package app.questionnaire;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.FragmentQuestionnaireSliderBinding;

import app.questionnaire.contract.QuestionnairePresenter;

import us.obvetra.app.questionnaires.api.models.QuestionnairesBundleModel;
import us.obvetra.app.questionnaires.api.models.response.QuestionModel;

import app.picker.PercentPickerFragment;

public class SliderQuestionFragment extends BaseQuestionFragment {

    private FragmentQuestionnaireSliderBinding binding;

    public SliderQuestionFragment(QuestionnairePresenter presenter) {
        this.presenter = presenter;
    }

    private void onValueFieldClick(View view) {
        openValueDialog(responseModel);
    }

    @Override
    protected void onBundleLoaded(QuestionnairesBundleModel bundle) {
        // Shows a "%" unit next to the value.
        binding.valueField.setQuestionTypeAndUnit(questionType, "%");
        binding.valueField.setOnClick(view -> onValueFieldClick(view));

        binding.questionText.setText(questionModel.getText());
        binding.answerHintText.setText(translations.getmQuestionnairesCommonAnswerBelow());
    }

    /**
     * Opens at the first stored answer; for example, a stored "75" opens the picker at 75.
     * Otherwise it opens at 50. The answer text is parsed as a whole number.
     */
    public void openValueDialog(QuestionModel questionItem) {
        // Start at 50 % when nothing was answered yet
        int value = (questionItem.getAnswers().isEmpty()
                || questionItem.getAnswers().get(0).getText().isEmpty()) ? 50
                : Integer.parseInt(questionItem.getAnswers().get(0).getText());


        PercentPickerFragment percentPickerSheet = new PercentPickerFragment(this, value);

        percentPickerSheet.show(requireActivity().getSupportFragmentManager(), PercentPickerFragment.class.getSimpleName());
    }

    public void setSliderValue(int value) {
        binding.valueField.setText(String.valueOf(value));
        // The stored answer is the field's text as read back, not the int passed in.
        responseModel.setSingleAnswer(binding.valueField.getValue());
        setAnswerValid(!binding.valueField.isEmpty());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentQuestionnaireSliderBinding.inflate(inflater, container, false);
        loadBundle();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks the field on each resume, so an already chosen value stays valid.
        setAnswerValid(!binding.valueField.isEmpty());
    }
}
