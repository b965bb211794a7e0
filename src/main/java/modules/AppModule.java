package modules;

import session.SessionRepository;

/** The activated program screen that QuestionnaireComponent builds for. */
public class AppModule {

    private final SessionRepository view;

    public AppModule(SessionRepository view) {
        this.view = view;
    }

    SessionRepository view() {
        return view;
    }
}
