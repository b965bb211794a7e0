/*
 * Client for the activated-program endpoints: it fetches a program's questionnaire, posts answers,
 * deactivates a program and resets its progress. Each public method builds a request and passes it
 * to execute. execute tags the request with its ApiRequest type and enqueues it with this object
 * as the callback, or reports that there is no connection without sending anything. onResponse
 * reads the tag back to choose how to parse the body and which SessionRepository callback to call;
 * onFailure reports no connection. setListener must be called before any request, because every
 * outcome goes to listener.
 */
package services;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

import config.ApiConfig;
import fitness.ApiRequest;
import network.ApiConstants;
import network.BaseApiClient;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import session.SessionRepository;
import timber.log.Timber;
import us.obvetra.app.core.api.models.base.AbstractDataModel;
import us.obvetra.app.core.api.models.base.BaseDataModel;
import us.obvetra.app.questionnaires.api.models.response.QuestionModel;
import us.obvetra.app.questionnaires.api.models.response.QuestionnaireModel;
import us.obvetra.app.questionnaires.api.models.response.QuestionnaireSavedModelData;

/** The activated program's questionnaire and answers, deactivating and resetting it. */
public class QuestionnaireService extends BaseApiClient {

    /**
     * The program id and an action path are appended to this base. For id 42, the questionnaire
     * request goes to the base followed by 42/questionnaire.
     */
    private static final String ACTIVATED_URL = "https://api.backend.example/api/v1.0/white-label/V2/program/activated/";

    /**
     * Set by SessionHandler's constructor. Every result, error and offline message for this client
     * goes here, on whatever thread delivers it.
     */
    private SessionRepository listener;

    public QuestionnaireService(Gson gson, OkHttpClient httpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        super(gson, httpClient, requestBuilder, apiConfig);
    }

    public void setListener(SessionRepository listener) {
        this.listener = listener;
    }

    private void execute(ApiRequest requestType, Request request) {
        if (isConnected()) {
            // The tag rides along with the call, so onResponse can tell the four request types
            // apart even though they share one callback.
            getClient().newCall(request.newBuilder().tag(ApiRequest.class, requestType).build()).enqueue(this);
        } else {
            listener.showError(messages.getmNoInternetConnection());
        }
    }

    public void fetchQuestionnaire(int programId) {
        execute(ApiRequest.GET_QUESTIONNAIRE, getRequestBuilder()
                .url(ACTIVATED_URL + programId + "/questionnaire")
                .get()
                .build());
    }

    public void sendAnswers(int programId, List<QuestionModel> questions) {
        // The body sent is a JSON object with a single questions array that holds the serialized
        // list.
        JsonObject answers = new JsonObject();
        answers.add("questions", getGson().toJsonTree(questions));
        execute(ApiRequest.SEND_QUESTIONNAIRE, getRequestBuilder()
                .url(ACTIVATED_URL + programId + "/questionnaire")
                .post(RequestBody.create(getGson().toJson(answers), ApiConstants.JSON))
                .build());
    }

    /**
     * Deactivation and reset are bodiless POSTs that differ only in their path suffix and tag.
     */
    public void deactivate(int programId) {
        execute(ApiRequest.DEACTIVATE_PROGRAM, getRequestBuilder()
                .url(ACTIVATED_URL + programId + "/deactivate")
                .post(emptyBody)
                .build());
    }

    public void resetProgress(int programId) {
        execute(ApiRequest.ACTIVATED_PROGRAM_RESET_PROGRESS, getRequestBuilder()
                .url(ACTIVATED_URL + programId + "/reset-progress")
                .post(emptyBody)
                .build());
    }

    @Override
    public void onResponse(Call call, Response response) {
        ApiRequest currentRequest = call.request().tag(ApiRequest.class);
        try {
            // The body can be read only once, so it is stored before the request type is checked.
            String body = response.body().string();
            if (currentRequest == ApiRequest.GET_QUESTIONNAIRE) {
                // A TypeToken is needed because the generic type argument would otherwise be lost,
                // and getData would not come back as a QuestionnaireModel.
                AbstractDataModel<QuestionnaireModel> data = getGson().fromJson(body,
                        new TypeToken<AbstractDataModel<QuestionnaireModel>>() { }.getType());
                if (data.isSuccess()) {
                    listener.showQuestionnaire(data.getData());
                } else {
                    listener.showError(data.getErrorMessage());
                }
                return;
            }
            // Answer results parse as QuestionnaireSavedModelData and the two bodiless actions as
            // BaseDataModel. Only the success flag and the error message are used afterwards.
            AbstractDataModel<?> data = getGson().fromJson(body, currentRequest == ApiRequest.SEND_QUESTIONNAIRE
                    ? QuestionnaireSavedModelData.class : BaseDataModel.class);
            if (!data.isSuccess()) {
                listener.showError(data.getErrorMessage());
            } else if (currentRequest == ApiRequest.SEND_QUESTIONNAIRE) {
                listener.onAnswersSaved();
            } else if (currentRequest == ApiRequest.DEACTIVATE_PROGRAM) {
                listener.onPlanDeactivated();
            } else {
                listener.onProgressReset();
            }
        } catch (Exception e) {
            listener.showError(e.getMessage());
            Timber.e(e);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The superclass's failure handling runs first; the screen is then told there is no
        // connection, whatever the IOException was.
        super.onFailure(call, e);
        listener.showError(messages.getmNoInternetConnection());
    }
}
