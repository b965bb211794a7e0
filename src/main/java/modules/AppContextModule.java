/*
 * Exposes the SessionRepository kept by an AppModule as a Provider that returns it each time.
 */
package modules;

import javax.inject.Provider;

import session.SessionRepository;

public final class AppContextModule {

    private AppContextModule() {
    }

    public static Provider<SessionRepository> provideView(AppModule module) {
        return module::view;
    }
}
