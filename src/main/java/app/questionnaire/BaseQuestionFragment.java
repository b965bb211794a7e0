/*
 * Shared base for questionnaire question screens. loadBundle reads the question, the response and
 * the question type from the fragment arguments, rebuilds the answer options, and then hands
 * control to the subclass through onBundleLoaded. Subclasses set presenter themselves and report
 * answer validity to it through setAnswerValid.
 */
package app.questionnaire;

import base.BaseFragment;
import app.questionnaire.contract.QuestionnairePresenter;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import us.obvetra.app.questionnaires.api.models.AnswerOptionsModel;
import us.obvetra.app.questionnaires.api.models.QuestionnairesBundleModel;
import us.obvetra.app.questionnaires.api.models.response.AnswerModel;
import us.obvetra.app.questionnaires.api.models.response.QuestionModel;

public abstract class BaseQuestionFragment extends BaseFragment {
    protected QuestionnairePresenter presenter;
    protected QuestionnairesBundleModel bundleModel;
    protected QuestionModel questionModel;
    protected QuestionModel responseModel;
    protected List<AnswerOptionsModel> answerOptions = new ArrayList<>();
    protected String questionType;
    /**
     * Subclasses recognise the free-text option by comparing an option's text with this label.
     */
    protected final String otherLabel = translations.getmQuestionnairesCommonOther();

    protected abstract void onBundleLoaded(QuestionnairesBundleModel bundle);

    /**
     * Does nothing when the fragment has no arguments, so onBundleLoaded is not called and the
     * question fields stay null.
     */
    protected void loadBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundleModel = bundle.getParcelable("questionnairesBundleModel");
            questionModel = bundleModel.getQuestionModel();
            responseModel = bundleModel.getResponseModel();
            questionType = bundleModel.getQuestionType();
            // Options are rebuilt, and the stored response answers cleared, only when the question
            // lists answers; otherwise the response keeps what it held.
            if (questionModel != null && !questionModel.getAnswers().isEmpty()) {
                answerOptions.clear();
                for (AnswerModel answer : questionModel.getAnswers()) {
                    answerOptions.add(new AnswerOptionsModel(answer.getText()));
                }

                // Question types with a free-text "other" option
                if (questionType.equals("DROPDOWN_WITH_ADDITIONAL_ANSWER")
                        || questionType.equals("SINGLE_SELECT_WITH_ADDITIONAL_ANSWER")
                        || questionType.equals("MULTI_SELECT_WITH_ADDITIONAL_ANSWER")) {
                    answerOptions.add(new AnswerOptionsModel(otherLabel));
                }
                responseModel.clearAnswers();
            }

            onBundleLoaded(bundleModel);
        }
    }

    protected void setAnswerValid(boolean isValid) {
        presenter.onAnswerValidityChanged(isValid);
    }
}
