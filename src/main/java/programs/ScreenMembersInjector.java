package programs;

import session.SessionHandler;

/**
 * Sets the package-private presenter field.
 */
public final class ScreenMembersInjector {

    private ScreenMembersInjector() {
    }

    public static void injectPresenter(QuestionnaireScreen screen, SessionHandler presenter) {
        screen.presenter = presenter;
    }
}
