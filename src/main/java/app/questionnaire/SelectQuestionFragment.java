/*
 * Answers single-select and multi-select questions, optionally with a free-text "other" option.
 * onOptionClicked handles option clicks, and text changes in the other field arrive through
 * onFieldValueChanged; both rebuild the full answer list from the options' selected flags. The
 * list is written to responseModel as multiple answers in both modes, and hasSelection keeps the
 * last validity for onResume.
 */
package app.questionnaire;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fitness.ViewUtils;

import app.databinding.FragmentQuestionnaireSelectBinding;

import java.util.ArrayList;
import java.util.List;

import app.questionnaire.contract.FieldValueChangedCallback;
import app.questionnaire.contract.QuestionnairePresenter;
import app.questionnaire.ui.SelectableOptionsAdapter;

import us.obvetra.app.questionnaires.api.models.AnswerOptionsModel;
import us.obvetra.app.questionnaires.api.models.QuestionnairesBundleModel;
import us.obvetra.app.questionnaires.api.models.response.AnswerModel;

public class SelectQuestionFragment extends BaseQuestionFragment implements FieldValueChangedCallback {

    private FragmentQuestionnaireSelectBinding binding;
    private boolean singleSelect;
    private boolean hasSelection = false;

    public SelectQuestionFragment(QuestionnairePresenter presenter) {
        this.presenter = presenter;
    }

    public void onOptionClicked(AnswerOptionsModel answer) {
        boolean otherSelected;
        // The other option's own selected flag decides whether the free-text field shows.
        if (answer.getText().equals(otherLabel)) {
            otherSelected = answer.isSelected();
            setOtherFieldVisible(otherSelected);
        } else {
            ViewUtils.hideKeyboard(binding.getRoot());
            otherSelected = false;
            // In single-select mode, picking a listed option hides the field; in multi-select mode
            // the field stays as it was.
            if (singleSelect) {
                setOtherFieldVisible(otherSelected);
            }
        }
        collectSelectedAnswers();
    }

    private void setOtherFieldVisible(boolean otherSelected) {
        // INVISIBLE rather than GONE keeps the field's space in the layout; when the field is
        // shown, the view scrolls to the bottom to reveal it.
        binding.otherAnswerField.setVisibility(otherSelected ? View.VISIBLE : View.INVISIBLE);
        if (otherSelected) {
            binding.scrollContainer.fullScroll(View.FOCUS_DOWN);
        }
    }

    private void collectSelectedAnswers() {
        List<AnswerModel> answersToSave = new ArrayList<>();
        // Despite its name, hasOtherAnswer ends up true once any selected option yields an answer,
        // and it becomes the validity.
        boolean hasOtherAnswer = false;
        for (AnswerOptionsModel answerModel : answerOptions) {
            if (answerModel.isSelected()) {
                if (answerModel.getText().equals(otherLabel)) {
                    // A selected "other" option with an empty field doesn't count as an answer
                    if (!binding.otherAnswerField.isEmpty()) {
                        answersToSave.add(new AnswerModel(binding.otherAnswerField.getValue()));
                        hasOtherAnswer = true;
                    }
                    // Skips the shared line below; with an empty field nothing was added, and
                    // hasOtherAnswer keeps its value from earlier options.
                    if (!binding.otherAnswerField.isEmpty() || !hasOtherAnswer) {
                        continue;
                    }
                } else {
                    answersToSave.add(new AnswerModel(answerModel.getText()));
                }
                hasOtherAnswer = true;
            }
        }
        // For example, a listed option and an empty other both selected give one answer and valid;
        // other alone with an empty field gives no answers and invalid.
        hasSelection = hasOtherAnswer;
        setAnswerValid(hasOtherAnswer);
        responseModel.setMultipleAnswer(answersToSave);
    }

    @Override
    public void onFieldValueChanged() {
        collectSelectedAnswers();
    }

    @Override
    protected void onBundleLoaded(QuestionnairesBundleModel bundle) {
        singleSelect = questionType.equals("SINGLE_SELECT") || questionType.equals("SINGLE_SELECT_WITH_ADDITIONAL_ANSWER");

        SelectableOptionsAdapter adapter = new SelectableOptionsAdapter(answerOptions, this, singleSelect);
        binding.optionsList.setAdapter(adapter);
        // Turns off item change animations for the options list.
        binding.optionsList.setItemAnimator(null);
        binding.otherAnswerField.setFieldValueChangedCallback(this);
        binding.otherAnswerField.setQuestionType(questionType);
        binding.questionText.setText(questionModel.getText());
        // Other question types keep the layout's default hint.
        switch (questionType) {
            case "MULTI_SELECT":
            case "MULTI_SELECT_WITH_ADDITIONAL_ANSWER":
                binding.hintText.setText(translations.getmQuestionnaireSelectFragmentHint());
                break;
            case "SINGLE_SELECT":
            case "SINGLE_SELECT_WITH_ADDITIONAL_ANSWER":
                binding.hintText.setText(translations.getmQuestionnairesCommonSelectOne());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentQuestionnaireSelectBinding.inflate(inflater, container, false);
        loadBundle();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        setAnswerValid(hasSelection);
    }
}
