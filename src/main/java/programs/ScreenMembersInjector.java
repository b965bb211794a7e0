/*
 * Static helper, never instantiated, that assigns a SessionHandler to a QuestionnaireScreen's
 * presenter field.
 */
package programs;

import session.SessionHandler;

public final class ScreenMembersInjector {

    private ScreenMembersInjector() {
    }

    public static void injectPresenter(QuestionnaireScreen screen, SessionHandler presenter) {
        screen.presenter = presenter;
    }
}
