/*
 * Question screen with a single free-text answer. onCreateView inflates the binding and calls
 * loadBundle. Once the bundle is loaded, onBundleLoaded fills in the question text and hint,
 * passes the question type to the field, and registers this fragment for changes. Each change
 * stores the field value as the single answer. The answer is marked valid exactly when the field
 * is non-empty, and onResume rechecks this so validity is correct when the screen returns.
 */
package questionnaire;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.FragmentQuestionnaireTextBinding;
import app.questionnaire.BaseQuestionFragment;
import app.questionnaire.contract.FieldValueChangedCallback;
import app.questionnaire.contract.QuestionnairePresenter;
import us.obvetra.app.questionnaires.api.models.QuestionnairesBundleModel;

public class TextQuestionFragment extends BaseQuestionFragment implements FieldValueChangedCallback {

    private FragmentQuestionnaireTextBinding binding;

    public TextQuestionFragment(QuestionnairePresenter presenter) {
        // presenter is inherited from BaseQuestionFragment and is set here from the constructor
        // argument.
        this.presenter = presenter;
    }

    @Override
    protected void onBundleLoaded(QuestionnairesBundleModel bundle) {
        binding.questionText.setText(questionModel.getText());
        binding.answerHintText.setText(translations.getmQuestionnairesCommonAnswerBelow());
        binding.answerField.setQuestionType(questionType);
        binding.answerField.setFieldValueChangedCallback(this);
    }

    @Override
    public void onFieldValueChanged() {
        responseModel.setSingleAnswer(binding.answerField.getValue());
        setAnswerValid(!binding.answerField.isEmpty());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentQuestionnaireTextBinding.inflate(inflater, container, false);
        loadBundle();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        setAnswerValid(!binding.answerField.isEmpty());
    }
}
