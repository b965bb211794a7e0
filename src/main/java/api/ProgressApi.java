/*
 * Builds a GET for the activated programs and enqueues it with this object as the OkHttp callback.
 * The decoded list, or an error message, goes to the ProgressScreenPresenter. setPresenter must
 * run before fetchActivatedPrograms, because the offline branch and both reply branches call the
 * presenter without checking for null.
 */
package api;

import com.google.gson.Gson;

import config.ApiConfig;
import network.BaseApiClient;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import progressscreen.ProgressScreenPresenter;
import timber.log.Timber;
import us.obvetra.app.program.api.models.response.activated.ActivatedProgramModelData;

/** Fetches the user's activated programs with their progress. */
public class ProgressApi extends BaseApiClient {

    private ProgressScreenPresenter presenter;

    public ProgressApi(Gson gson, OkHttpClient httpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        super(gson, httpClient, requestBuilder, apiConfig);
    }

    public void setPresenter(ProgressScreenPresenter presenter) {
        this.presenter = presenter;
    }

    public void fetchActivatedPrograms() {
        if (isConnected()) {
            getClient().newCall(getRequestBuilder()
                    .url("https://api.backend.example/api/v1.0/white-label/program/activated")
                    .get()
                    .build()).enqueue(this);
        } else {
            // When offline, no request is made and the presenter gets the no-connection message at
            // once, on the caller's thread.
            presenter.showError(messages.getmNoInternetConnection());
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Body reading, decoding and the presenter call share one try. A missing body, malformed
        // JSON or a throwing showPrograms all end in showError with the exception's message, plus
        // a Timber log.
        try {
            ActivatedProgramModelData data = getGson().fromJson(response.body().string(), ActivatedProgramModelData.class);
            // The branch follows the payload's success flag; the HTTP status code is not checked.
            if (data.isSuccess()) {
                presenter.showPrograms(data.getData());
            } else {
                presenter.showError(data.getErrorMessage());
            }
        } catch (Exception e) {
            presenter.showError(e.getMessage());
            Timber.e(e);
        }
    }
}
