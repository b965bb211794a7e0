package app.questionnaire.contract;

/**
 * The host of the questionnaire pages: each page reports whether its answer is valid.
 */
public interface QuestionnairePresenter {

    void onAnswerValidityChanged(boolean isValid);
}
