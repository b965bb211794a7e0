/*
 * Fetches an exercise's history with a GET whose path carries the exercise id, and hands the
 * result to an ExerciseHistoryView. The client is its own OkHttp callback: execute enqueues the
 * call, and onResponse runs on an OkHttp worker thread. onResponse chooses a parser from the
 * inherited currentRequest field, so that field must be set before execute. setListener must be
 * called first, because both the offline path and every response report to the listener.
 */
package app.midazo.network;

import fitness.ApiRequest;

import com.google.gson.Gson;

import network.BaseApiClient;

import config.ApiConfig;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import exercisehistory.ExerciseHistoryView;

import timber.log.Timber;

import us.obvetra.app.midaZoNew.api.models.response.ExerciseHistoryPaginationModelData;

public class ExerciseHistoryClient extends BaseApiClient {

    private ExerciseHistoryView listener;

    public ExerciseHistoryClient(Gson gson, OkHttpClient httpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        super(gson, httpClient, requestBuilder, apiConfig);
    }

    /**
     * When offline, no call is made and the error is reported synchronously on the caller's
     * thread.
     */
    private void execute(Request request) {
        if (isConnected()) {
            getClient().newCall(request).enqueue(this);
        } else {
            listener.showError(messages.getmNoInternetConnection());
        }

    }

    public void fetchExerciseHistory(int id) {
        currentRequest = ApiRequest.GET_EXERCISE_HISTORY;

        execute(getRequestBuilder()
                .url("https://api.backend.example/api/v1.0/white-label/exercise/id/history"
                        .replace("id", String.valueOf(id)))
                .get()
                .build());
    }

    public void setListener(ExerciseHistoryView listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // A null currentRequest makes the switch throw, and the catch below reports it. Any
            // value not listed produces no callback.
            switch (currentRequest) {
                case GET_EXERCISE_HISTORY:
                    // string() reads the whole body and closes it, so each branch reads it exactly
                    // once.
                    ExerciseHistoryPaginationModelData data1 = getGson()
                            .fromJson(response.body().string(),
                                    ExerciseHistoryPaginationModelData.class);

                    // Success is taken from the body's flag, not from the HTTP status code.
                    if (data1.isSuccess()) {
                        listener.showExerciseHistory(data1.getData());
                    } else {
                        listener.showError(data1.getErrorMessage());
                    }
                    break;

                case GET_EXERCISE_HISTORY_NEXT_PAGE:
                    ExerciseHistoryPaginationModelData data2 = getGson()
                            .fromJson(response.body().string(),
                                    ExerciseHistoryPaginationModelData.class);

                    if (data2.isSuccess()) {
                        listener.showNextHistoryPage(data2.getData());
                    } else {
                        listener.showError(data2.getErrorMessage());
                    }
                    break;
            }
        } catch (Exception e) {
            // Covers body read errors, Gson failures and null results, such as a null model from
            // an empty body. The message may be null.
            listener.showError(e.getMessage());
            Timber.e(e);
        }
    }
}
