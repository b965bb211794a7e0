/*
 * Builds the HTTP pieces that API clients share: a Gson, an OkHttpClient and a request builder,
 * each created new on every call.
 */
package app.di.module;

import com.google.gson.Gson;

import network.ApiConstants;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class NetworkModule {

    Gson gson() {
        return new Gson();
    }

    /** With the api.base.url setting, requests for the API host go to that server. */
    OkHttpClient okHttpClient() {
        String baseUrl = System.getProperty(ApiConstants.BASE_URL_SETTING);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // If the setting is unset or empty, the client has no interceptor. A malformed value makes
        // HttpUrl.get throw here, when the client is built.
        if (baseUrl != null && !baseUrl.isEmpty()) {
            HttpUrl base = HttpUrl.get(baseUrl);
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                if (!ApiConstants.API_HOST.equals(request.url().host())) {
                    return chain.proceed(request);
                }
                // Only the scheme, host and port change; the path, query, method and body stay as
                // they were.
                HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            });
        }
        return builder.build();
    }

    Request.Builder requestBuilder() {
        return new Request.Builder();
    }
}
