/*
 * Each get() yields a fresh Request.Builder from NetworkModule, so callers start from an empty
 * builder.
 */
package app.di.module;

import javax.inject.Provider;

import okhttp3.Request;

public final class RequestBuilderModule {

    private RequestBuilderModule() {
    }

    public static Provider<Request.Builder> provideRequestBuilder(NetworkModule module) {
        return () -> module.requestBuilder();
    }
}
