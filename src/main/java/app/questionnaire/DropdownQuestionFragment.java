/*
 * Answers a dropdown question: an expandable list of options, plus a free-text field when the
 * "other" option is chosen. A listed option is stored as the single answer right away; with other,
 * the field's text is stored on every change through onFieldValueChanged. hasSelection keeps the
 * last validity so that onResume can report it again.
 */
package app.questionnaire;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fitness.ViewUtils;

import app.databinding.FragmentQuestionnaireDropdownBinding;

import app.util.ViewAnimations;

import app.questionnaire.contract.FieldValueChangedCallback;
import app.questionnaire.contract.QuestionnairePresenter;
import app.questionnaire.ui.AnswerOptionsAdapter;

import us.obvetra.app.questionnaires.api.models.QuestionnairesBundleModel;

public class DropdownQuestionFragment extends BaseQuestionFragment implements FieldValueChangedCallback {

    private FragmentQuestionnaireDropdownBinding binding;
    /**
     * otherSelected means the free-text field is showing and its text is the answer. dropdownOpen
     * follows the list's expanded state so that toggleDropdown knows which way to animate.
     */
    private boolean otherSelected = false;
    private boolean dropdownOpen = false;
    private boolean hasSelection = false;

    public DropdownQuestionFragment(QuestionnairePresenter presenter) {
        this.presenter = presenter;
    }

    private void onDropdownClicked(View v) {
        toggleDropdown();
    }

    public void onOptionSelected(String option) {
        binding.selectedOptionText.setText(option);
        collapseDropdown();
        // Choosing other stores no listed option; the text field supplies the answer through
        // onFieldValueChanged.
        if (option.equals(otherLabel)) {
            showOtherField(true);
            onFieldValueChanged();
        } else {
            responseModel.setSingleAnswer(option);
            hasSelection = true;
            setAnswerValid(true);
        }
    }

    private void showOtherField(boolean show) {
        otherSelected = show;
        binding.otherAnswerField.setVisibility(show ? View.VISIBLE : View.GONE);
        // Validity follows the field's text even while hiding it, so text entered earlier still
        // counts.
        hasSelection = !binding.otherAnswerField.isEmpty();
        setAnswerValid(hasSelection);
    }

    /**
     * Opening the list while other is chosen also hides the keyboard and the free-text field;
     * closing only collapses the list.
     */
    private void toggleDropdown() {
        if (dropdownOpen) {
            collapseDropdown();
        } else {
            expandDropdown();
            if (otherSelected) {
                ViewUtils.hideKeyboard(binding.getRoot());
                showOtherField(false);
            }
        }
    }

    private void expandDropdown() {
        dropdownOpen = true;
        ViewAnimations.expandIcon(binding.dropdownToggle);
        ViewAnimations.expand(binding.optionsList,
                240);
    }

    /**
     * onOptionSelected calls this as well, so every pick closes the list before the answer is
     * stored.
     */
    private void collapseDropdown() {
        dropdownOpen = false;
        ViewAnimations.collapseIcon(binding.dropdownToggle);
        ViewAnimations.collapse(binding.optionsList);
    }

    @Override
    protected void onBundleLoaded(QuestionnairesBundleModel bundle) {
        AnswerOptionsAdapter adapter = new AnswerOptionsAdapter(answerOptions, this);
        binding.optionsList.setAdapter(adapter);
        binding.otherAnswerField.setFieldValueChangedCallback(this);
        binding.otherAnswerField.setQuestionType(questionType);
        binding.questionText.setText(questionModel.getText());
        binding.selectOneText.setText(translations.getmQuestionnairesCommonSelectOne());
        binding.selectedOptionText.setText(translations.getmQuestionnaireDropdownFragmentHint());
        binding.dropdownToggle.setOnClickListener(v -> onDropdownClicked(v));
    }

    @Override
    public void onFieldValueChanged() {
        // Text changes are ignored unless other is chosen; an empty field is still written but
        // leaves the answer invalid.
        if (otherSelected) {
            responseModel.setSingleAnswer(binding.otherAnswerField.getValue());
            hasSelection = !binding.otherAnswerField.isEmpty();
            setAnswerValid(hasSelection);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentQuestionnaireDropdownBinding.inflate(inflater, container, false);
        loadBundle();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the stored validity again on each resume, without reading the fields.
        setAnswerValid(hasSelection);
    }
}
