/*
 * Talks to the nutrition task endpoints: getTasks fetches the tasks for one program day, and
 * checkTask and uncheckTask post to a task's check or uncheck path. Each request goes through
 * send, which enqueues it with this object as the callback. onResponse then parses the body and
 * reports to the screen given by setScreen, on OkHttp's thread.
 */
package nutritionapi;

import com.google.gson.Gson;

import config.ApiConfig;
import network.BaseApiClient;
import nutritiondomain.NutritionRepository;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;
import us.obvetra.app.nutritionTask.api.models.response.NutritionTaskListDataModel;

/** The nutrition task client: a day's tasks, and checking or unchecking one. */
public class NutritionPresenter extends BaseApiClient {

    private static final String URL = "https://api.backend.example/api/v1.0/white-label/";

    /**
     * Must be set through setScreen before any call, since both the offline path and onResponse
     * report to it.
     */
    private NutritionRepository screen;

    public NutritionPresenter(Gson gson, OkHttpClient client, Request.Builder requestBuilder, ApiConfig config) {
        super(gson, client, requestBuilder, config);
    }

    public void setScreen(NutritionRepository screen) {
        this.screen = screen;
    }

    public void getTasks(int nutritionProgramId, int week, int day) {
        // For example, program 12, week 2, day 3 requests nutrition-program/12/tasks?week=2&day=3
        // under the base URL.
        send(getRequestBuilder().url(URL + "nutrition-program/" + nutritionProgramId + "/tasks?week=" + week + "&day=" + day).get().build());
    }

    public void checkTask(String taskUid) {
        // A POST with an empty body; its response goes through the same onResponse as the task
        // list.
        send(getRequestBuilder().url(URL + "nutrition-task/" + taskUid + "/check").post(emptyBody).build());
    }

    public void uncheckTask(String taskUid) {
        send(getRequestBuilder().url(URL + "nutrition-task/" + taskUid + "/uncheck").post(emptyBody).build());
    }

    private void send(Request request) {
        if (isConnected()) {
            getClient().newCall(request).enqueue(this);
        } else {
            screen.showError(messages.getmNoInternetConnection());
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // Every response, including those from check and uncheck, is parsed as a task list and
            // shown as one.
            NutritionTaskListDataModel model = getGson().fromJson(response.body().string(), NutritionTaskListDataModel.class);
            // Success with null data counts as an error and shows the server's error message.
            if (model.isSuccess() && model.isDataNotNull()) {
                screen.showTasks(model.getData());
            } else {
                screen.showError(model.getErrorMessage());
            }
        } catch (Exception e) {
            // Network failures do not reach this point; they go to the inherited onFailure, which
            // only logs them.
            screen.showError(e.getMessage());
            Timber.e(e);
        }
    }
}
