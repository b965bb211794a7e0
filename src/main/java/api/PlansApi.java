/*
 * Lists nutrition programs, loads one program, and activates one, reporting each result to a
 * PlanScreenView. Every request is tagged with an ApiRequest value. The shared onResponse reads
 * that tag back to pick both the Gson model class and the view method to call. setView must come
 * before any request, because the offline branch and every reply path use the view.
 */
package api;

import com.google.gson.Gson;

import config.ApiConfig;
import fitness.ApiRequest;
import network.BaseApiClient;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import planscreen.PlanScreenView;
import timber.log.Timber;
import us.obvetra.app.core.api.models.base.AbstractDataModel;
import us.obvetra.app.core.api.models.base.BaseDataModel;
import us.obvetra.app.nutrition.api.models.response.NutritionProgramDataModel;
import us.obvetra.app.nutrition.api.models.response.NutritionProgramListDataModel;

public class PlansApi extends BaseApiClient {

    private static final String URL = "https://api.backend.example/api/v1.0/white-label/nutrition-program";

    private static final String LIST_URL = "https://api.backend.example/api/v1.0/white-label/nutrition-programs";

    private PlanScreenView view;

    public PlansApi(Gson gson, OkHttpClient client, Request.Builder requestBuilder, ApiConfig config) {
        super(gson, client, requestBuilder, config);
    }

    public void setView(PlanScreenView view) {
        this.view = view;
    }

    /**
     * This is tagged GET_NUTRITION_PROGRAMS, so the reply is decoded as a list model.
     */
    public void getPlans() {
        send(ApiRequest.GET_NUTRITION_PROGRAMS, getRequestBuilder().url(LIST_URL).get());
    }

    public void getPlan(int id) {
        send(ApiRequest.GET_NUTRITION, getRequestBuilder().url(URL + "/" + id).get());
    }

    /**
     * This is tagged ACTIVATE_NUTRITION and posted with the base client's emptyBody. Its reply
     * takes the final branch of onResponse.
     */
    public void activatePlan(int id) {
        send(ApiRequest.ACTIVATE_NUTRITION, getRequestBuilder().url(URL + "/" + id + "/activate").post(emptyBody));
    }

    /**
     * The type is stored under the ApiRequest class key, which is the same key onResponse reads.
     * An untagged request would give a null type, be decoded as BaseDataModel and end in
     * onPlanActivated.
     */
    private void send(ApiRequest type, Request.Builder request) {
        if (isConnected()) {
            getClient().newCall(request.tag(ApiRequest.class, type).build()).enqueue(this);
        } else {
            view.showError(messages.getmNoInternetConnection());
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            String body = response.body().string();
            ApiRequest type = call.request().tag(ApiRequest.class);
            // A list request is decoded as NutritionProgramListDataModel and a single fetch as
            // NutritionProgramDataModel. Every other type, activation included, is decoded as
            // BaseDataModel, whose data is never read.
            AbstractDataModel<?> model = getGson().fromJson(body, type == ApiRequest.GET_NUTRITION_PROGRAMS
                    ? NutritionProgramListDataModel.class
                    : type == ApiRequest.GET_NUTRITION ? NutritionProgramDataModel.class : BaseDataModel.class);
            // A failed payload is reported before any cast. The casts below run only in the branch
            // whose tag chose that same model class, so they cannot mismatch.
            if (!model.isSuccess()) {
                view.showError(model.getErrorMessage());
            } else if (type == ApiRequest.GET_NUTRITION_PROGRAMS) {
                view.showPlans(((NutritionProgramListDataModel) model).getData());
            } else if (type == ApiRequest.GET_NUTRITION) {
                view.showPlan(((NutritionProgramDataModel) model).getData());
            } else {
                // This is reached for ACTIVATE_NUTRITION, and nothing from the payload is read.
                view.onPlanActivated();
            }
        } catch (Exception e) {
            // The exception message reaches the view, and the error is also logged through Timber.
            view.showError(e.getMessage());
            Timber.e(e);
        }
    }
}
