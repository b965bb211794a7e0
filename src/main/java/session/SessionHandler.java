/*
 * Presenter that passes the activated-program actions on to QuestionnaireService. Its constructor
 * registers the view as the service's listener, so results go straight from the service to the
 * view without passing back through this class. sendAnswers sends only the questionnaire's
 * question list.
 */
package session;

import services.QuestionnaireService;
import us.obvetra.app.questionnaires.api.models.response.QuestionnaireModel;

/** Presenter of the activated program's screen. */
public class SessionHandler {

    private final QuestionnaireService service;

    public SessionHandler(SessionRepository view, QuestionnaireService service) {
        this.service = service;
        service.setListener(view);
    }

    public void loadQuestionnaire(int programId) {
        service.fetchQuestionnaire(programId);
    }

    public void sendAnswers(int programId, QuestionnaireModel questionnaire) {
        service.sendAnswers(programId, questionnaire.getQuestions());
    }

    public void deactivatePlan(int programId) {
        service.deactivate(programId);
    }

    public void resetProgress(int programId) {
        service.resetProgress(programId);
    }
}
