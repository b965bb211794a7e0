/*
 * Supplies a Provider of EventRepository built from the Gson, OkHttpClient, request builder and
 * ApiConfig providers.
 */
package featuremodules;

import com.google.gson.Gson;

import javax.inject.Provider;

import config.ApiConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import repository.EventRepository;

public final class EventRepositoryFactory {

    private EventRepositoryFactory() {
    }

    public static Provider<EventRepository> create(EventModule module, Provider<Gson> gson, Provider<OkHttpClient> client,
                                                   Provider<Request.Builder> requestBuilder, Provider<ApiConfig> config) {
        // A new repository is made on every get call, so a caller that needs one shared instance
        // must keep the first one.
        return () -> new EventRepository(gson.get(), client.get(), requestBuilder.get(), config.get());
    }
}
