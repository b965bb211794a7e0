/*
 * Exposes ActivityModule's stored context; every get() returns that same Context object.
 */
package app.di.module;

import javax.inject.Provider;

import android.content.Context;

public final class ServiceModule {

    private ServiceModule() {
    }

    public static Provider<Context> provideContext(ActivityModule module) {
        return () -> module.context();
    }
}
