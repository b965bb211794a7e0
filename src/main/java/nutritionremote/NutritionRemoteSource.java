/*
 * Client for the activated nutrition program: it fetches the program, deactivates it or resets its
 * progress, and reports to a NutritionActions callback. send tags each request with its ApiRequest
 * kind and enqueues it with this object as the callback. onResponse reads the tag to decide how to
 * parse the body. A successful deactivate or reset triggers a fresh fetch.
 */
package nutritionremote;

import com.google.gson.Gson;

import config.ApiConfig;
import fitness.ApiRequest;
import network.BaseApiClient;
import nutrition.NutritionActions;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;
import us.obvetra.app.core.api.models.base.BaseDataModel;
import us.obvetra.app.nutrition.api.models.response.activated.ActivatedNutritionProgramDataModel;

public class NutritionRemoteSource extends BaseApiClient {

    private static final String URL = "https://api.backend.example/api/v1.0/white-label/activated-nutrition-program";

    /**
     * Set through setCallback before any request, since send and onResponse both report to it.
     */
    private NutritionActions callback;

    public NutritionRemoteSource(Gson gson, OkHttpClient client, Request.Builder requestBuilder, ApiConfig config) {
        super(gson, client, requestBuilder, config);
    }

    public void setCallback(NutritionActions callback) {
        this.callback = callback;
    }

    public void getActivatedProgram() {
        send(ApiRequest.GET_ACTIVATED_NUTRITION_PROGRAM, getRequestBuilder().url(URL).get());
    }

    public void deactivate() {
        send(ApiRequest.DEACTIVATE_NUTRITION_PROGRAM, getRequestBuilder().url(URL + "/deactivate").post(emptyBody));
    }

    public void resetProgress() {
        send(ApiRequest.ACTIVATED_NUTRITION_PROGRAM_RESET_PROGRESS, getRequestBuilder().url(URL + "/reset-progress").post(emptyBody));
    }

    private void send(ApiRequest type, Request.Builder request) {
        if (!isConnected()) {
            // An offline request never starts, and no loading state is shown.
            callback.showError(messages.getmNoInternetConnection());
            return;
        }
        callback.showLoading();
        // The tag lets the single onResponse tell the three request kinds apart.
        getClient().newCall(request.tag(ApiRequest.class, type).build()).enqueue(this);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            String body = response.body().string();
            // Only the fetch is parsed as program data; the other kinds share the plain result
            // envelope.
            if (call.request().tag(ApiRequest.class) == ApiRequest.GET_ACTIVATED_NUTRITION_PROGRAM) {
                ActivatedNutritionProgramDataModel model = getGson().fromJson(body, ActivatedNutritionProgramDataModel.class);
                if (!model.isSuccess()) {
                    callback.showError(model.getErrorMessage());
                } else if (model.isDataNotNull()) {
                    callback.showProgram(model.getData());
                } else {
                    callback.showEmptyState();
                }
            } else {
                BaseDataModel model = getGson().fromJson(body, BaseDataModel.class);
                if (model.isSuccess()) {
                    // Fetches again so the screen reflects the deactivation or reset; this shows
                    // the loading state again.
                    getActivatedProgram();
                } else {
                    callback.showError(model.getErrorMessage());
                }
            }
        } catch (Exception e) {
            // Parsing and body errors, such as a missing body, are reported as the exception's
            // message.
            callback.showError(e.getMessage());
            Timber.e(e);
        }
    }
}
