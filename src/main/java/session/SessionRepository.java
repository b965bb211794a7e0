package session;

import us.obvetra.app.questionnaires.api.models.response.QuestionnaireModel;

/** The activated program's screen; calls may arrive off the main thread. */
public interface SessionRepository {

    void showQuestionnaire(QuestionnaireModel questionnaire);

    void onAnswersSaved();

    void onPlanDeactivated();

    void onProgressReset();

    void showError(String message);
}
