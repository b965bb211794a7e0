/*
 * Client for the exercise library. It loads exercise pages filtered by level and search text, plus
 * the level list, and reports to a Presenter. Each request is tagged with an ApiRequest value, so
 * the single onResponse can tell level answers from exercise answers. Levels are cached after the
 * first successful load, and getLevel then serves the cache without calling the server.
 * setPresenter must be called before any request, because offline errors and all answers go to the
 * presenter.
 */
package remote;

import com.google.gson.Gson;

import java.util.List;

import config.ApiConfig;
import fitness.ApiRequest;
import network.BaseApiClient;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import presentation.Presenter;
import timber.log.Timber;
import us.obvetra.app.exercise.api.models.response.ExerciseListModelData;
import us.obvetra.app.exercise.api.models.response.LevelFilterModel;
import us.obvetra.app.exercise.api.models.response.LevelFilterModelData;

/** The exercise library's interactor; each request carries its kind, so answers don't mix. */
public class ApiHandler extends BaseApiClient {

    private Presenter presenter;

    private List<LevelFilterModel> levels;

    public ApiHandler(Gson gson, OkHttpClient httpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        super(gson, httpClient, requestBuilder, apiConfig);
    }

    public void setPresenter(Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * When offline, nothing is sent and the no-connection message goes to the presenter. Otherwise
     * the call is enqueued with this client as its callback.
     */
    private void execute(Request request) {
        if (isConnected()) {
            getClient().newCall(request).enqueue(this);
        } else {
            presenter.showError(messages.getmNoInternetConnection());
        }
    }

    /**
     * HttpUrl's builder encodes each query value. The page number travels as text, and onResponse
     * reads it back from the request URL.
     */
    public void loadExercises(int levelId, int page, String query) {
        HttpUrl url = HttpUrl.get("https://api.backend.example/api/v1.0/white-label/exercise").newBuilder()
                .addQueryParameter("level_id", String.valueOf(levelId))
                .addQueryParameter("page", String.valueOf(page))
                .addQueryParameter("search", query)
                .build();
        execute(getRequestBuilder().url(url).tag(ApiRequest.class, ApiRequest.GET_EXERCISE).get().build());
    }

    public void loadLevels() {
        execute(getRequestBuilder()
                .url("https://api.backend.example/api/v1.0/white-label/level")
                .tag(ApiRequest.class, ApiRequest.GET_LEVEL)
                .get()
                .build());
    }

    public void getLevel() {
        // A null cache means no successful level load yet, so the server is asked. After that, the
        // stored list is reused.
        if (levels == null) {
            loadLevels();
        } else {
            presenter.showLevels(levels);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            String body = response.body().string();
            // Any tag other than GET_LEVEL, including no tag at all, is parsed as an exercise
            // list.
            if (call.request().tag(ApiRequest.class) == ApiRequest.GET_LEVEL) {
                LevelFilterModelData data = getGson().fromJson(body, LevelFilterModelData.class);
                if (data.isSuccess()) {
                    levels = data.getData();
                    presenter.showLevels(levels);
                } else {
                    presenter.showError(data.getErrorMessage());
                }
            } else {
                ExerciseListModelData data = getGson().fromJson(body, ExerciseListModelData.class);
                if (data.isSuccess()) {
                    // The flag is true for every page except "1". Example: page=1 gives false, and
                    // page=3 gives true.
                    presenter.showExercises(data.getData(), !"1".equals(call.request().url().queryParameter("page")));
                } else {
                    presenter.showError(data.getErrorMessage());
                }
            }
        } catch (Exception e) {
            // Read and parse failures end here, such as a missing body or malformed JSON.
            presenter.showError(e.getMessage());
            Timber.e(e);
        }
    }
}
