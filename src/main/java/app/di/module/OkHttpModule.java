/*
 * Defers to NetworkModule.okHttpClient, so each get() builds a separate client, including any
 * redirecting interceptor.
 */
package app.di.module;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpModule {

    private OkHttpModule() {
    }

    public static Provider<OkHttpClient> provideOkHttpClient(NetworkModule module) {
        return () -> module.okHttpClient();
    }
}
