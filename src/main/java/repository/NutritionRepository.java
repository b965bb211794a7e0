/*
 * Fetches and edits the nutrition summary and reports to a NutritionView. Both requests go through
 * send. send shows progress with a mode (LOADING for selectItem, SAVING for removeItem), keeps the
 * latest Call so cancel can stop it, and enqueues it with this client as callback. onResponse
 * hides progress, then shows either the returned data or the server's error message.
 */
package repository;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.nutrition.bridge.NutritionView;
import config.ApiConfig;
import network.ApiConstants;
import network.BaseApiClient;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import timber.log.Timber;
import us.obvetra.app.nutrition.api.models.response.NutritionDataModel;

/** The nutrition summary on the server. */
public class NutritionRepository extends BaseApiClient {

    /**
     * Mode codes passed to showProgress, so the view can tell loading apart from saving.
     */
    public static final int LOADING = 0;
    public static final int SAVING = 1;

    private static final String URL = "https://api.backend.example/api/v1.0/white-label/nutrition-summary";

    private NutritionView listener;

    private Call call;

    public NutritionRepository(Gson gson, OkHttpClient client, Request.Builder requestBuilder, ApiConfig config) {
        super(gson, client, requestBuilder, config);
    }

    public void setListener(NutritionView listener) {
        this.listener = listener;
    }

    public void selectItem(int selectedItem) {
        // Example: selectItem(2) sends a GET to the summary URL with "?selected_item=2".
        send(LOADING, getRequestBuilder().url(URL + "?selected_item=" + selectedItem).get().build());
    }

    public void removeItem(int remainingItemsCount) {
        JsonObject body = new JsonObject();
        body.addProperty("remaining_items_count", remainingItemsCount);
        // Example: removeItem(3) POSTs {"remaining_items_count":3} as JSON to the "/remove" path.
        send(SAVING, getRequestBuilder().url(URL + "/remove").post(RequestBody.create(body.toString(), ApiConstants.JSON)).build());
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
        // hideProgress runs even when no call was ever started.
        listener.hideProgress();
    }

    private void send(int mode, Request request) {
        if (!isConnected()) {
            listener.showError(messages.getmNoInternetConnection());
            // Returning here skips showProgress, so an offline attempt never shows progress.
            return;
        }
        listener.showProgress(mode);
        // This overwrites any earlier call, so cancel reaches only the most recent one.
        call = getClient().newCall(request);
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            NutritionDataModel model = getGson().fromJson(response.body().string(), NutritionDataModel.class);
            // hideProgress runs once the body has parsed, before the success flag is checked.
            listener.hideProgress();
            if (model.isSuccess()) {
                listener.showNutrition(model.getData());
            } else {
                listener.showError(model.getErrorMessage());
            }
        } catch (Exception e) {
            listener.showError(e.getMessage());
            Timber.e(e);
        }
    }
}
