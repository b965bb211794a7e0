/*
 * Requests program pages and level filters through OkHttp and hands parsed results to a
 * ProgramController. send tags each call with its ApiRequest, records it for cancelRequests and
 * enqueues it with this object as callback. onResponse unwraps the success envelope and passes the
 * raw data and tag to deliver, which picks the parser. Failures from every step end in showError;
 * subclasses override deliver and showError to redirect both.
 */
package interactor;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.program.ProgramController;
import config.ApiConfig;
import fitness.ApiRequest;
import network.BaseApiClient;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;
import us.obvetra.app.core.api.models.base.AbstractDataModel;
import us.obvetra.app.exercise.api.models.response.LevelFilterModel;
import us.obvetra.app.program.api.models.response.program.ProgramModel;

/** The programs on offer page by page (getPrograms) and the levels to filter them by. */
public class ProgramInteractor extends BaseApiClient {

    /**
     * Holds every call enqueued by send; entries leave only through cancelRequests, not when a
     * call completes.
     */
    private final List<Call> calls = new ArrayList<>();

    private ProgramController presenter;

    public ProgramInteractor(Gson gson, OkHttpClient httpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        super(gson, httpClient, requestBuilder, apiConfig);
    }

    public void setPresenter(ProgramController presenter) {
        this.presenter = presenter;
    }

    /**
     * The query is percent-encoded so spaces or & cannot split the URL, e.g. page 2 with "full
     * body" gives page=2&search=full%20body.
     */
    public void getPrograms(int page, String query) {
        send(ApiRequest.GET_PROGRAMS, "https://api.backend.example/api/v1.0/white-label/V2/program?page=" + page
                + "&search=" + Uri.encode(query));
    }

    public void getLevel() {
        send(ApiRequest.GET_LEVEL, "https://api.backend.example/api/v1.0/white-label/level");
    }

    public void cancelRequests() {
        for (Call call : calls) {
            call.cancel();
        }
        calls.clear();
    }

    protected void send(ApiRequest requestType, String url) {
        if (isConnected()) {
            // The request type is stored as a tag keyed by ApiRequest.class so onResponse can read
            // back which request this was.
            Call call = getClient().newCall(getRequestBuilder().url(url).tag(ApiRequest.class, requestType).get().build());
            calls.add(call);
            call.enqueue(this);
        } else {
            // Offline, no call is made and the error is reported synchronously, so the presenter
            // must already be set.
            showError(messages.getmNoInternetConnection());
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // Only the envelope is parsed here; the inner data stays a raw JsonElement for deliver
            // to parse by type.
            AbstractDataModel<JsonElement> data = getGson().fromJson(response.body().string(),
                    new TypeToken<AbstractDataModel<JsonElement>>() { }.getType());
            if (data.isSuccess()) {
                deliver(call.request().tag(ApiRequest.class), data.getData());
            } else {
                showError(data.getErrorMessage());
            }
        } catch (Exception e) {
            showError(e.getMessage());
            Timber.e(e);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Calls cancelled by cancelRequests also fail with an IOException; skipping them keeps
        // cancelling from showing a no-connection error.
        if (!call.isCanceled()) {
            super.onFailure(call, e);
            showError(messages.getmNoInternetConnection());
        }
    }

    /**
     * GET_LEVEL is parsed as a level list; every other type is treated as a program page.
     */
    protected void deliver(ApiRequest requestType, JsonElement data) {
        if (requestType == ApiRequest.GET_LEVEL) {
            presenter.setLevels(getGson().fromJson(data, new TypeToken<List<LevelFilterModel>>() { }.getType()));
        } else {
            presenter.showPrograms(programs(data), hasMore(data));
        }
    }

    protected void showError(String message) {
        presenter.showError(message);
    }

    protected List<ProgramModel> programs(JsonElement page) {
        return getGson().fromJson(page.getAsJsonObject().get("programs"), new TypeToken<List<ProgramModel>>() { }.getType());
    }

    /**
     * True only when next_url is a JSON primitive: {"next_url":"...page=3"} gives true, while null
     * (JsonNull) or a missing key gives false.
     */
    protected boolean hasMore(JsonElement page) {
        return page.getAsJsonObject().get("next_url") instanceof JsonPrimitive;
    }
}
