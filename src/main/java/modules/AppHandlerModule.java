/*
 * Builds a SessionHandler from a SessionRepository and a QuestionnaireService, each taken from its
 * provider when get runs.
 */
package modules;

import javax.inject.Provider;

import services.QuestionnaireService;
import session.SessionHandler;
import session.SessionRepository;

public final class AppHandlerModule {

    private AppHandlerModule() {
    }

    public static Provider<SessionHandler> provideSessionHandler(AppModule module, Provider<SessionRepository> view, Provider<QuestionnaireService> service) {
        return () -> new SessionHandler(view.get(), service.get());
    }
}
