/*
 * Saves the values a user entered for the current exercise of an activated program or workout.
 * Each save method sets currentRequest, serialises the UserInputModel as a JSON POST body and
 * calls execute, which enqueues the call with this client as the callback. On success, onResponse
 * digs the saved user input out of the returned current exercise and hands it to onValuesSaved.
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

import exercisevalues.SaveExerciseView;

import timber.log.Timber;

import us.obvetra.app.midaZoNew.api.models.response.UserInputModel;
import us.obvetra.app.midaZoNew.api.models.response.MidaZoNewResponseModelData;

public class SaveExerciseValuesClient extends BaseApiClient {

    private SaveExerciseView listener;

    public SaveExerciseValuesClient(Gson gson, OkHttpClient httpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        super(gson, httpClient, requestBuilder, apiConfig);
    }

    private void execute(Request request) {
        if (isConnected()) {
            getClient().newCall(request).enqueue(this);
        } else {
            listener.showError(messages.getmNoInternetConnection());
        }
    }

    public void saveProgramExerciseValues(int programId, String uid, UserInputModel model) {
        // The caller's model is modified before serialising, so the uid appears both in the body
        // and in the path.
        model.setWeekItemUid(uid);
        currentRequest = ApiRequest.SAVE_EXERCISE_VALUES_PROGRAM;
        RequestBody body = RequestBody.create(getGson().toJson(model), ApiConstants.JSON);

        // uid must not be null: String.replace throws NullPointerException for a null replacement,
        // and nothing here catches it.
        execute(getRequestBuilder()
                .url("https://api.backend.example/api/v1.0/white-label/V2/program/activated/programId/training/weekItemUid/post-data"
                        .replace("programId", String.valueOf(programId))
                        .replace("weekItemUid", uid))
                .post(body)
                .build());
    }

    /**
     * The workout form sends the model unchanged and needs only the workout id in the path.
     */
    public void saveWorkoutExerciseValues(int workoutId, UserInputModel model) {
        currentRequest = ApiRequest.SAVE_EXERCISE_VALUES_WORKOUT;
        RequestBody body = RequestBody.create(getGson().toJson(model), ApiConstants.JSON);

        execute(getRequestBuilder()
                .url("https://api.backend.example/api/v1.0/white-label/V2/training/activated/workoutId/post-data/"
                        .replace("workoutId", String.valueOf(workoutId)))
                .post(body)
                .build());
    }

    public void setListener(SaveExerciseView listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // Both save types share one branch; any other currentRequest value produces no
            // callback.
            switch (currentRequest) {
                case SAVE_EXERCISE_VALUES_PROGRAM:
                case SAVE_EXERCISE_VALUES_WORKOUT:
                    MidaZoNewResponseModelData data1 = getGson()
                            .fromJson(response.body().string(),
                                    MidaZoNewResponseModelData.class);

                    if (data1.isSuccess()) {
                        // If the data or its current exercise is null, this chain throws and the
                        // catch turns it into showError.
                        listener.onValuesSaved(data1.getData().getCurrentExercise().getUserInputModel());
                    } else {
                        listener.showError(data1.getErrorMessage());
                    }
                    break;
            }
        } catch (Exception e) {
            listener.showError(e.getMessage());
            Timber.e(e);
        }
    }
}
