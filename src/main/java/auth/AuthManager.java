/*
 * Despite its name, implements InsightInteractor: setStep fetches the insight for a week and
 * passes the result or error to the callback.
 */
package auth;

import com.google.gson.Gson;

import config.ApiConfig;
import insight.InsightActions;
import insightdata.InsightInteractor;
import network.BaseApiClient;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import us.obvetra.app.insight.api.models.InsightModel;

/** The insight client: the insight of a week. */
public class AuthManager extends BaseApiClient implements InsightInteractor {

    private InsightActions callback;

    public AuthManager(Gson gson, OkHttpClient client, Request.Builder requestBuilder, ApiConfig apiConfig) {
        super(gson, client, requestBuilder, apiConfig);
    }

    @Override
    public void setCallback(InsightActions callback) {
        this.callback = callback;
    }

    @Override
    public void setStep(int week) {
        // The method references bind callback at this point, so setCallback must come first. A
        // null callback throws here, and a later setCallback does not redirect this request.
        send(getRequestBuilder().url("https://api.backend.example/api/v1.0/white-label/insight/" + week).get().build(),
                InsightModel.class, callback::showInsight, callback::showError);
    }
}
