/*
 * Runs ProgramInteractor's requests for one screen but sends every answer to an attached
 * NutritionProgramView instead of the base presenter, by overriding deliver and showError.
 * loadPrograms queues two calls whose answers come back in any order. A stopped flag gates both
 * overrides, and stop also cancels pending calls.
 */
package interactor;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import app.nutrition.presenter.NutritionProgramView;
import config.ApiConfig;
import fitness.ApiRequest;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import us.obvetra.app.nutrition.api.models.response.NutritionProgramPaginationModel;

/** The find-a-plan client: loadPrograms loads the programs; stop ignores answers until start. */
public class ProfileService extends ProgramInteractor {

    private NutritionProgramView view;

    private boolean stopped;

    public ProfileService(Gson gson, OkHttpClient httpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        super(gson, httpClient, requestBuilder, apiConfig);
    }

    public void attach(NutritionProgramView view) {
        this.view = view;
    }

    /**
     * attach must come first: offline, send reports each of the two failures through showError at
     * once, so the view gets two errors.
     */
    public void loadPrograms() {
        getPrograms(1, "");
        send(ApiRequest.GET_NUTRITION_PROGRAMS, "https://api.backend.example/api/v1.0/white-label/nutrition-program?page=1");
    }

    public void stop() {
        // Set before cancelling, so an answer already being parsed is still dropped in deliver.
        stopped = true;
        cancelRequests();
    }

    public void start() {
        stopped = false;
    }

    @Override
    protected void deliver(ApiRequest requestType, JsonElement data) {
        if (stopped) {
            return;
        }
        if (requestType == ApiRequest.GET_NUTRITION_PROGRAMS) {
            NutritionProgramPaginationModel page = getGson().fromJson(data, NutritionProgramPaginationModel.class);
            view.showNutritionPrograms(page, page.isNextUrl());
        } else {
            // Any other type, here the GET_PROGRAMS answer from loadPrograms, is read as a program
            // page.
            view.showPrograms(programs(data), hasMore(data));
        }
    }

    @Override
    protected void showError(String message) {
        if (!stopped) {
            view.showError(message);
        }
    }
}
