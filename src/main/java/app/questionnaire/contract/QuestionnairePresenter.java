/*
 * Receives a boolean telling whether the current question's answer is valid.
 */
package app.questionnaire.contract;

public interface QuestionnairePresenter {

    void onAnswerValidityChanged(boolean isValid);
}
