/*
 * Fetches the training list with a GET, enqueued with this object as the OkHttp callback, and
 * passes the decoded data or an error message to the WorkoutScreenPresenter. The presenter must be
 * set first, because the offline branch and every reply branch call it without a null check.
 */
package api;

import com.google.gson.Gson;

import config.ApiConfig;
import network.BaseApiClient;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;
import us.obvetra.app.singleWorkout.api.models.response.WorkoutModelData;
import workoutscreen.WorkoutScreenPresenter;

public class WorkoutsApi extends BaseApiClient {

    private WorkoutScreenPresenter presenter;

    public WorkoutsApi(Gson gson, OkHttpClient httpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        super(gson, httpClient, requestBuilder, apiConfig);
    }

    public void setPresenter(WorkoutScreenPresenter presenter) {
        this.presenter = presenter;
    }

    public void fetchWorkouts() {
        if (isConnected()) {
            getClient().newCall(getRequestBuilder()
                    .url("https://api.backend.example/api/v1.0/white-label/training")
                    .get()
                    .build()).enqueue(this);
        } else {
            // When offline, no request is made and the no-connection message is shown at once.
            presenter.showError(messages.getmNoInternetConnection());
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Reading and parsing share one try, so a missing body or malformed JSON ends in showError
        // with the exception text.
        try {
            WorkoutModelData data = getGson().fromJson(response.body().string(), WorkoutModelData.class);
            // The payload's success flag decides what happens; the HTTP status is not consulted.
            if (data.isSuccess()) {
                presenter.showWorkouts(data.getData());
            } else {
                presenter.showError(data.getErrorMessage());
            }
        } catch (Exception e) {
            presenter.showError(e.getMessage());
            Timber.e(e);
        }
    }
}
