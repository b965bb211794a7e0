/*
 * Wraps NetworkModule's gson(), so every get() returns a new Gson instance.
 */
package app.di.module;

import javax.inject.Provider;

import com.google.gson.Gson;

public final class GsonModule {

    private GsonModule() {
    }

    public static Provider<Gson> provideGson(NetworkModule module) {
        return () -> module.gson();
    }
}
