/*
 * Loads the day's activities and posts a state change for one activity, using the date captured
 * when the repository is built. Both requests go through the base client's send, with
 * ActivitiesModel as the reply type and the listener's showActivities and showError as callbacks.
 * The Call that send returns is kept so that cancel() can stop it. setListener must run before any
 * request.
 */
package activities;

import com.google.gson.Gson;

import java.time.LocalDate;
import java.util.Map;

import app.activities.bridge.ActivitiesView;
import config.ApiConfig;
import network.ApiConstants;
import network.BaseApiClient;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import us.obvetra.app.schedule.api.models.response.ActivitiesModel;

public class ActivitiesRepository extends BaseApiClient {

    private static final String URL = "https://api.backend.example/api/v1.0/white-label/activities";

    /**
     * This is ISO yyyy-MM-dd text fixed at construction, so an instance that is still alive after
     * midnight keeps sending the earlier day.
     */
    private final String date = LocalDate.now().toString();

    private ActivitiesView listener;

    /**
     * Only the latest request is held, because each load overwrites it, so cancel() reaches only
     * the most recent call.
     */
    private Call call;

    public ActivitiesRepository(Gson gson, OkHttpClient client, Request.Builder requestBuilder, ApiConfig apiConfig) {
        super(gson, client, requestBuilder, apiConfig);
    }

    public void setListener(ActivitiesView listener) {
        this.listener = listener;
    }

    public void fetchActivities() {
        load(getRequestBuilder().url(URL + "?date=" + date).get().build());
    }

    /**
     * The body is the Gson JSON of a two-entry map of date and state. Map.of rejects null values,
     * so a null state throws before any request is built.
     */
    public void saveActivity(String activityId, String state) {
        load(getRequestBuilder().url(URL + "/" + activityId)
                .post(RequestBody.create(getGson().toJson(Map.of("date", date, "state", state)), ApiConstants.JSON)).build());
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    private void load(Request request) {
        // The method references capture the current listener here, so a null listener throws
        // NullPointerException at this point rather than later in a callback.
        call = send(request, ActivitiesModel.class, listener::showActivities, listener::showError);
    }
}
