/*
 * Supplies a Provider that builds a new AuthManager from the Gson, OkHttpClient, request builder
 * and ApiConfig providers each time get is called.
 */
package insightmodules;

import com.google.gson.Gson;

import javax.inject.Provider;

import auth.AuthManager;
import config.ApiConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class AuthManagerFactory {

    private AuthManagerFactory() {
    }

    public static Provider<AuthManager> create(InsightModule module, Provider<Gson> gson, Provider<OkHttpClient> client,
                                               Provider<Request.Builder> requestBuilder, Provider<ApiConfig> config) {
        // InsightActionsFactory takes this provider as the source of its interactor.
        return () -> new AuthManager(gson.get(), client.get(), requestBuilder.get(), config.get());
    }
}
