/*
 * Moves a user through an activated program or workout: finishing an exercise, finishing a set,
 * and stepping to the next or previous exercise, each in a program and a workout form. Every
 * public method stores its ApiRequest in requestType and then calls execute, which attaches that
 * value as a tag on a copy of the request. onResponse parses every body as
 * MidaZoNewResponseModelData. It then uses the tag of the answered call to pick one of four
 * listener callbacks, so the program and workout forms of an action land in the same callback.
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

import exercisenavigation.ExerciseNavigationView;

import timber.log.Timber;

import us.obvetra.app.midaZoNew.api.models.postModels.UidPostModel;
import us.obvetra.app.midaZoNew.api.models.response.MidaZoNewResponseModelData;

public class ExerciseNavigationClient extends BaseApiClient {

    private ExerciseNavigationView listener;
    /**
     * execute tags each request with the type set here, and responses are dispatched by their own
     * request's type.
     */
    private ApiRequest requestType;

    public ExerciseNavigationClient(Gson gson, OkHttpClient httpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        super(gson, httpClient, requestBuilder, apiConfig);
    }

    private void execute(Request request) {
        if (isConnected()) {
            // newBuilder copies the request, so the tag is fixed when the call is enqueued. Later
            // changes to requestType do not alter how this call's response is dispatched.
            getClient().newCall(request.newBuilder().tag(ApiRequest.class, requestType).build()).enqueue(this);
        } else {
            // No call is queued offline, and the listener hears of it at once on the calling
            // thread.
            listener.showError(messages.getmNoInternetConnection());
        }
    }

    public void finishProgramExercise(UidPostModel model) {
        requestType = ApiRequest.FINISH_EXERCISE_PROGRAM;
        // The whole model is serialised as the JSON body, while its id also fills the path.
        RequestBody requestBody = RequestBody.create(getGson().toJson(model), ApiConstants.JSON);

        execute(getRequestBuilder()
                .url("https://api.backend.example/api/v1.0/white-label/V2/program/activated/programId/finish/"
                        .replace("programId", String.valueOf(model.getId())))
                .post(requestBody)
                .build());
    }

    public void finishWorkoutExercise(UidPostModel model) {
        requestType = ApiRequest.FINISH_EXERCISE_WORKOUT;
        RequestBody requestBody = RequestBody.create(getGson().toJson(model), ApiConstants.JSON);

        execute(getRequestBuilder()
                .url("https://api.backend.example/api/v1.0/white-label/V2/training/activated/id/finish"
                        .replace("id", String.valueOf(model.getId())))
                .post(requestBody)
                .build());
    }

    /**
     * Two placeholders are filled in order: the model id becomes programId and its uid becomes
     * workoutId. So id 12 and uid a1 put 12 after activated and a1 after training.
     */
    public void finishProgramSet(UidPostModel model) {
        requestType = ApiRequest.FINISH_SET_PROGRAM;
        RequestBody requestBody = RequestBody.create(getGson().toJson(model), ApiConstants.JSON);

        execute(getRequestBuilder()
                .url("https://api.backend.example/api/v1.0/white-label/V2/program/activated/programId/training/workoutId/finish-set/"
                        .replace("programId", String.valueOf(model.getId()))
                        .replace("workoutId", String.valueOf(model.getUid())))
                .post(requestBody)
                .build());
    }

    /**
     * The workout form needs only the model id in the path; the rest of the model travels only in
     * the body.
     */
    public void finishWorkoutSet(UidPostModel model) {
        requestType = ApiRequest.FINISH_SET_WORKOUT;
        RequestBody requestBody = RequestBody.create(getGson().toJson(model), ApiConstants.JSON);

        execute(getRequestBuilder()
                .url("https://api.backend.example/api/v1.0/white-label/V2/training/activated/id/finish-set"
                        .replace("id", String.valueOf(model.getId())))
                .post(requestBody)
                .build());
    }

    /**
     * A GET with no body; the model only supplies the programId and weekItemUid path segments.
     */
    public void nextProgramExercise(UidPostModel model) {
        requestType = ApiRequest.GET_NEXT_EXERCISE_PROGRAM;

        execute(getRequestBuilder()
                .url("https://api.backend.example/api/v1.0/white-label/V2/program/activated/programId/training/weekItemUid/next"
                        .replace("programId", String.valueOf(model.getId()))
                        .replace("weekItemUid", String.valueOf(model.getUid())))
                .get()
                .build());
    }

    /**
     * Takes a bare id, because the workout path has a single placeholder and the GET sends no
     * body.
     */
    public void nextWorkoutExercise(int id) {
        requestType = ApiRequest.GET_NEXT_EXERCISE_WORKOUT;

        execute(getRequestBuilder()
                .url("https://api.backend.example/api/v1.0/white-label/V2/training/activated/id/next"
                        .replace("id", String.valueOf(id)))
                .get()
                .build());
    }

    /**
     * Unlike the next variants, previous is a POST that also sends the model as JSON.
     */
    public void previousProgramExercise(UidPostModel model) {
        requestType = ApiRequest.GET_PREVIOUS_EXERCISE_PROGRAM;
        RequestBody requestBody = RequestBody.create(getGson().toJson(model), ApiConstants.JSON);

        execute(getRequestBuilder()
                .url("https://api.backend.example/api/v1.0/white-label/V2/program/activated/programId/training/weekItemUid/previous"
                        .replace("programId", String.valueOf(model.getId()))
                        .replace("weekItemUid", String.valueOf(model.getUid())))
                .post(requestBody)
                .build());
    }

    public void previousWorkoutExercise(UidPostModel model) {
        requestType = ApiRequest.GET_PREVIOUS_EXERCISE_WORKOUT;
        RequestBody requestBody = RequestBody.create(getGson().toJson(model), ApiConstants.JSON);

        execute(getRequestBuilder()
                .url("https://api.backend.example/api/v1.0/white-label/V2/training/activated/id/previous"
                        .replace("id", String.valueOf(model.getId())))
                .post(requestBody)
                .build());
    }

    public void setListener(ExerciseNavigationView listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // The body is parsed before the type is checked, because all eight requests share one
            // response model.
            MidaZoNewResponseModelData data = getGson()
                    .fromJson(response.body().string(),
                            MidaZoNewResponseModelData.class);

            // A false success flag goes to showError whatever the request type, so the switch runs
            // only for successful bodies.
            if (data.isSuccess()) {
                // Each public method sets requestType before execute, so the tag is present. If it
                // were null, the switch would throw and the catch below would report it.
                switch (call.request().tag(ApiRequest.class)) {
                    case FINISH_EXERCISE_PROGRAM:
                    case FINISH_EXERCISE_WORKOUT:
                        listener.onExerciseFinished(data.getData());
                        break;

                    case FINISH_SET_PROGRAM:
                    case FINISH_SET_WORKOUT:
                        listener.onSetFinished(data.getData());
                        break;

                    case GET_NEXT_EXERCISE_PROGRAM:
                    case GET_NEXT_EXERCISE_WORKOUT:
                        listener.showNextExercise(data.getData());
                        break;

                    case GET_PREVIOUS_EXERCISE_PROGRAM:
                    case GET_PREVIOUS_EXERCISE_WORKOUT:
                        listener.showPreviousExercise(data.getData());
                        break;
                }
            } else {
                listener.showError(data.getErrorMessage());
            }
        } catch (Exception e) {
            // Exceptions from reading or parsing the body, or from a listener callback, end here.
            // They are logged with Timber after the listener is told.
            listener.showError(e.getMessage());
            Timber.e(e);
        }
    }
}
