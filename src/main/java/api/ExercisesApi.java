/*
 * Fetches one exercise by id and passes either its data or an error message to the
 * ExerciseScreenPresenter. The GET is enqueued with this object as the OkHttp callback, so
 * onResponse runs on OkHttp's worker thread. setPresenter must come before fetchExercise, since
 * the offline branch and both reply branches call the presenter without a null check.
 */
package api;

import com.google.gson.Gson;

import config.ApiConfig;
import exercisescreen.ExerciseScreenPresenter;
import network.BaseApiClient;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;
import us.obvetra.app.exercise.api.models.response.ExerciseModelData;

public class ExercisesApi extends BaseApiClient {

    private ExerciseScreenPresenter presenter;

    public ExercisesApi(Gson gson, OkHttpClient httpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        super(gson, httpClient, requestBuilder, apiConfig);
    }

    public void setPresenter(ExerciseScreenPresenter presenter) {
        this.presenter = presenter;
    }

    public void fetchExercise(int id) {
        if (isConnected()) {
            getClient().newCall(getRequestBuilder()
                    .url("https://api.backend.example/api/v1.0/white-label/exercise/" + id)
                    .get()
                    .build()).enqueue(this);
        } else {
            // When offline, no request is made and the presenter gets the base client's
            // no-connection message straight away.
            presenter.showError(messages.getmNoInternetConnection());
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Reading the body and decoding it share one try. A missing body, unparsable JSON or a
        // throwing presenter call all end in showError with the exception's message.
        try {
            ExerciseModelData data = getGson().fromJson(response.body().string(), ExerciseModelData.class);
            // The payload's success flag decides the branch, not the HTTP status. An error status
            // with a well-formed body therefore still shows the server's message.
            if (data.isSuccess()) {
                presenter.showExercise(data.getData());
            } else {
                presenter.showError(data.getErrorMessage());
            }
        } catch (Exception e) {
            presenter.showError(e.getMessage());
            Timber.e(e);
        }
    }
}
