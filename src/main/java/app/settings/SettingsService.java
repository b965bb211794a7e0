/*
 * Sends program detail and activation requests and reports the results to an attached ProgramView.
 * execute tags each request with its ApiRequest kind and keeps the call. onResponse reads the tag
 * back to choose how to parse the body, and cancelRequest can stop the call. attachView must come
 * before any request, since both the offline path and the callbacks use view.
 */
package app.settings;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

import app.program.details.ProgramView;
import config.ApiConfig;
import fitness.ApiRequest;
import network.BaseApiClient;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;
import us.obvetra.app.core.api.models.base.AbstractDataModel;
import us.obvetra.app.program.api.models.response.activate.ActivateProgramModel;
import us.obvetra.app.program.api.models.response.program.ProgramModel;

/** Loads a program's details and activates it. */
public class SettingsService extends BaseApiClient {

    private ProgramView view;

    /**
     * Holds only the most recently enqueued call, so cancelRequest cannot reach earlier ones.
     */
    private Call call;

    public SettingsService(Gson gson, OkHttpClient httpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        super(gson, httpClient, requestBuilder, apiConfig);
    }

    public void attachView(ProgramView view) {
        this.view = view;
    }

    private void execute(ApiRequest requestType, Request request) {
        if (isConnected()) {
            // The tag is set on a rebuilt copy, leaving the caller's Request as it was.
            call = getClient().newCall(request.newBuilder().tag(ApiRequest.class, requestType).build());
            call.enqueue(this);
        } else {
            view.showError(messages.getmNoInternetConnection());
        }
    }

    public void loadProgram(int programId) {
        execute(ApiRequest.GET_PROGRAM_DETAILS, getRequestBuilder()
                .url("https://api.backend.example/api/v1.0/white-label/V2/program/" + programId)
                .get()
                .build());
    }

    public void activateProgram(int programId) {
        execute(ApiRequest.ACTIVATE_PROGRAM, getRequestBuilder()
                .url("https://api.backend.example/api/v1.0/white-label/V2/program/" + programId + "/activate")
                .post(emptyBody)
                .build());
    }

    public void cancelRequest() {
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Uses the call parameter, not the field, so each response reads its own request's tag
        // even after a later call has replaced the field.
        ApiRequest currentRequest = call.request().tag(ApiRequest.class);
        try {
            String body = response.body().string();
            if (currentRequest == ApiRequest.GET_PROGRAM_DETAILS) {
                AbstractDataModel<ProgramModel> data = getGson().fromJson(body,
                        new TypeToken<AbstractDataModel<ProgramModel>>() { }.getType());
                if (data.isSuccess()) {
                    view.onProgramLoaded(data.getData());
                } else {
                    view.showError(data.getErrorMessage());
                }
            } else {
                AbstractDataModel<ActivateProgramModel> data = getGson().fromJson(body,
                        new TypeToken<AbstractDataModel<ActivateProgramModel>>() { }.getType());
                if (data.isSuccess()) {
                    view.onProgramActivated(data.getData());
                } else {
                    view.showError(data.getErrorMessage());
                }
            }
        } catch (Exception e) {
            view.showError(e.getMessage());
            Timber.e(e);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A cancelled call ends silently; other failures get the base handling plus a
        // no-connection message.
        if (!call.isCanceled()) {
            super.onFailure(call, e);
            view.showError(messages.getmNoInternetConnection());
        }
    }
}
