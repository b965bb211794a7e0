package session;

import us.obvetra.app.questionnaires.api.models.response.QuestionnaireModel;

/**
 * The activated program's screen, as its presenter and client report to it. Calls may arrive off
 * the main thread.
 */
public interface SessionRepository {

    void showQuestionnaire(QuestionnaireModel questionnaire);

    void onAnswersSaved();

    void onPlanDeactivated();

    void onProgressReset();

    void showError(String message);
}
