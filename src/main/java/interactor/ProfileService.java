package interactor;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import app.nutrition.presenter.NutritionProgramView;
import config.ApiConfig;
import fitness.ApiRequest;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import us.obvetra.app.nutrition.api.models.response.NutritionProgramPaginationModel;

/** The find-a-plan client: showLoading loads the programs; showEmpty ignores answers until hideEmpty. */
public class ProfileService extends ProgramInteractor {

    private NutritionProgramView view;

    private boolean empty;

    public ProfileService(Gson gson, OkHttpClient httpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        super(gson, httpClient, requestBuilder, apiConfig);
    }

    public void attach(NutritionProgramView view) {
        this.view = view;
    }

    public void showLoading() {
        getPrograms(1, "");
        send(ApiRequest.GET_NUTRITION_PROGRAMS, "https://api.backend.example/api/v1.0/white-label/nutrition-program?page=1");
    }

    public void showEmpty() {
        empty = true;
        cancelRequests();
    }

    public void hideEmpty() {
        empty = false;
    }

    @Override
    protected void deliver(ApiRequest requestType, JsonElement data) {
        if (empty) {
            return;
        }
        if (requestType == ApiRequest.GET_NUTRITION_PROGRAMS) {
            NutritionProgramPaginationModel page = getGson().fromJson(data, NutritionProgramPaginationModel.class);
            view.showNutritionPrograms(page, page.isNextUrl());
        } else {
            view.showPrograms(programs(data), hasMore(data));
        }
    }

    @Override
    protected void showError(String message) {
        if (!empty) {
            view.showError(message);
        }
    }
}
