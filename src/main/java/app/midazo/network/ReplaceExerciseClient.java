/*
 * Replaces an exercise inside an activated program or workout. Both swap methods serialise the
 * ReplacePostModel as the JSON body of a POST and use its id in the path, differing only in the
 * path prefix. execute enqueues the call with this client as the callback. onResponse does not
 * branch on request type: any successful body is passed on as the replacement result, and anything
 * else as an error.
 */
package app.midazo.network;

import fitness.ApiRequest;

import com.google.gson.Gson;

import network.BaseApiClient;

import config.ApiConfig;

import network.ApiConstants;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import replaceexercise.ReplaceExerciseView;
import replaceexercise.ReplaceExerciseCallback;

import timber.log.Timber;

import us.obvetra.app.midaZoNew.api.models.postModels.ReplacePostModel;
import us.obvetra.app.midaZoNew.api.models.response.MidaZoNewResponseModelData;

public class ReplaceExerciseClient extends BaseApiClient {

    private ReplaceExerciseView listener;

    public ReplaceExerciseClient(Gson gson, OkHttpClient httpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        super(gson, httpClient, requestBuilder, apiConfig);
    }

    /**
     * Without a connection, the listener gets the no-internet message straight away and nothing is
     * sent.
     */
    private void execute(Request request) {
        if (isConnected()) {
            getClient().newCall(request).enqueue(this);
        } else {
            listener.showError(messages.getmNoInternetConnection());
        }
    }

    public void swapProgramExercise(ReplacePostModel model) {
        // Both swap methods store this same ApiRequest value.
        currentRequest = ApiRequest.REPLACE_EXERCISE;
        RequestBody body = RequestBody.create(getGson().toJson(model), ApiConstants.JSON);

        execute(getRequestBuilder()
                .url("https://api.backend.example/api/v1.0/white-label/V2/program/activated/id/swap-exercise"
                        .replace("id", String.valueOf(model.getId())))
                .post(body)
                .build());
    }

    public void swapWorkoutExercise(ReplacePostModel model) {
        currentRequest = ApiRequest.REPLACE_EXERCISE;
        RequestBody body = RequestBody.create(getGson().toJson(model), ApiConstants.JSON);

        execute(getRequestBuilder()
                .url("https://api.backend.example/api/v1.0/white-label/V2/training/activated/id/swap-exercise"
                        .replace("id", String.valueOf(model.getId())))
                .post(body)
                .build());
    }

    public void setListener(ReplaceExerciseCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            MidaZoNewResponseModelData data = getGson()
                    .fromJson(response.body().string(),
                            MidaZoNewResponseModelData.class);

            // Only the data payload, not the whole response model, goes to onExerciseReplaced.
            if (data.isSuccess()) {
                listener.onExerciseReplaced(data.getData());
            } else {
                listener.showError(data.getErrorMessage());
            }
        } catch (Exception e) {
            // Read, parse and listener failures are reported with the exception message, which can
            // be null, and then logged.
            listener.showError(e.getMessage());
            Timber.e(e);
        }
    }
}
