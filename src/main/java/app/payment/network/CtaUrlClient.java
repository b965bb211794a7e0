/*
 * Fetches a call-to-action URL with one GET and reports it to a CtaUrlView. execute enqueues the
 * call with this client as its OkHttp callback. onResponse parses the body as CtaUrlModelData and
 * sends its data to showCtaUrl on success, or the body's error message to showError otherwise.
 */
package app.payment.network;

import com.google.gson.Gson;

import network.BaseApiClient;

import config.ApiConfig;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import upgrade.CtaUrlView;

import timber.log.Timber;

import us.obvetra.app.upgrade.api.models.response.CtaUrlModelData;

public class CtaUrlClient extends BaseApiClient {

    private CtaUrlView listener;

    public CtaUrlClient(Gson gson, OkHttpClient httpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        super(gson, httpClient, requestBuilder, apiConfig);
    }

    /**
     * setListener must come first: the offline branch reports to the listener immediately, without
     * sending anything.
     */
    private void execute(Request request) {
        if (isConnected()) {
            getClient().newCall(request).enqueue(this);
        } else {
            listener.showError(messages.getmNoInternetConnection());
        }
    }

    /**
     * Sets no request type, because onResponse handles just this one response shape.
     */
    public void fetchCtaUrl() {
        execute(getRequestBuilder()
                .url("https://api.backend.example/api/v1.0/white-label/cta_url")
                .get()
                .build());
    }

    public void setListener(CtaUrlView listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            CtaUrlModelData data = getGson()
                    .fromJson(response.body().string(),
                            CtaUrlModelData.class);

            // The body's success flag decides the outcome, not the HTTP status.
            if (data.isSuccess()) {
                listener.showCtaUrl(data.getData());
            } else {
                listener.showError(data.getErrorMessage());
            }
        } catch (Exception e) {
            // Failures reach the listener as an error, and getMessage() may be null.
            listener.showError(e.getMessage());
            Timber.e(e);
        }
    }
}
