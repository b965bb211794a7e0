/*
 * Sends grocery API calls and turns their JSON replies into view updates. Each public request
 * method sets requestType, builds an OkHttp request and passes it to sendRequest, which tags the
 * call with that type and enqueues it with this object as the callback. onResponse reads the tag
 * back to choose the response model to parse and the view method to call. setView must be called
 * before any request, because both the offline branch and each reply report to the view.
 */
package app.grocery;

import fitness.ApiRequest;

import com.google.gson.Gson;

import network.ApiConstants;
import network.BaseApiClient;

import config.ApiConfig;

import timber.log.Timber;

import groceryui.GroceryView;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import us.obvetra.app.grocery.api.models.postModel.removeSelected.RemoveSelectedGroceryPostModel;
import us.obvetra.app.grocery.api.models.postModel.removeSelected.RemoveSelectedGroceryPostModelData;
import us.obvetra.app.grocery.api.models.response.mealItem.MealItemPaginationModelData;
import us.obvetra.app.grocery.api.models.response.removeAll.RemoveGroceryResponseModelData;

public class GroceryRequestSender extends BaseApiClient {

    /**
     * Each request copies this value into its tag when it is built, so a later request overwriting
     * it does not change how an earlier reply is parsed.
     */
    private ApiRequest requestType;
    private GroceryView view;

    public GroceryRequestSender(Gson gson, OkHttpClient client, Request.Builder builder, ApiConfig config) {
        super(gson, client, builder, config);
    }

    // Enqueues the request when a connection is available, otherwise reports the missing connection.
    private void sendRequest(Request request) {

        // Tagging rebuilds the request, so the tag travels with the call that enqueue starts and
        // comes back through call.request() in onResponse.
        if (isConnected())
            getClient().newCall(request.newBuilder().tag(ApiRequest.class, requestType).build()).enqueue(this);

        else view.showError(messages.getmNoInternetConnection());
    }

    public void fetchMealItems(int page) {

        // sendRequest tags the request with requestType, which onResponse reads to pick the
        // response parser, so it has to be set before sendRequest.
        this.requestType = ApiRequest.GET_MEAL_ITEM_GROCERIES;
        // The placeholder is replaced by the page number, so page 3 makes the URL end with page=3.
        String url = "https://api.backend.example/api/v1.0/white-label/groceries?page=page_number"
                .replace("page_number", String.valueOf(page));
        Request request = getRequestBuilder().url(url).get().build();
        sendRequest(request);
    }

    public void removeAllGroceries() {

        this.requestType = ApiRequest.REMOVE_GROCERIES;
        Request request = getRequestBuilder().url("https://api.backend.example/api/v1.0/white-label/groceries/remove-all").delete().build();
        sendRequest(request);
    }

    public void removeSelectedGroceries(RemoveSelectedGroceryPostModel postModel) {

        this.requestType = ApiRequest.REMOVE_SELECTED_GROCERIES;
        String postJson = getGson().toJson(postModel);
        RequestBody requestBody = RequestBody.create(postJson, ApiConstants.JSON);
        Request request = getRequestBuilder().url("https://api.backend.example/api/v1.0/white-label/groceries/remove-selected").delete(requestBody).build();
        sendRequest(request);
    }

    public void setView(GroceryView view) {
        this.view = view;
    }

    /**
     * OkHttp runs this callback on its own worker thread, so the view methods are called from
     * there and not from the thread that started the request.
     */
    @Override
    public void onResponse(Call call, Response response) {

        try {
            switch (call.request().tag(ApiRequest.class)) {

                case GET_MEAL_ITEM_GROCERIES:

                    // The body is parsed before the status is checked, so a non-200 reply with a
                    // JSON body still passes its error message to the view. An empty body makes
                    // Gson return null, the isSuccess call then throws, and the catch below
                    // reports it.
                    MealItemPaginationModelData dataModel = getGson().fromJson(response.body().string(), MealItemPaginationModelData.class);
                    // Both a 200 status and the success flag are needed; a 200 reply with success
                    // false goes to the error branch.
                    if (response.code() == 200 && dataModel.isSuccess())
                        view.showMealItems(dataModel.getData().getMealItemModelList(), dataModel.getData().isNextUrl());

                    else view.showError(dataModel.getErrorMessage());
                    break;

                case REMOVE_GROCERIES:

                    RemoveGroceryResponseModelData removeGroceryResponseModelData = getGson().fromJson(response.body().string(), RemoveGroceryResponseModelData.class);
                    if (response.code() == 200 && removeGroceryResponseModelData.isSuccess())
                        view.showRemoveAllSuccess();

                    else view.showError(removeGroceryResponseModelData.getErrorMessage());
                    break;

                case REMOVE_SELECTED_GROCERIES:

                    RemoveSelectedGroceryPostModelData removeSelectedGroceryPostModelData = getGson().fromJson(response.body().string(), RemoveSelectedGroceryPostModelData.class);
                    if (response.code() == 200 && removeSelectedGroceryPostModelData.isSuccess())
                        view.showRemoveSelectedSuccess();

                    else view.showError(removeSelectedGroceryPostModelData.getErrorMessage());
                    break;
            }

        } catch (Exception ex) {

            // Read or parse failures reach the view as an error, and getMessage() may be null.
            view.showError(ex.getMessage());
            Timber.e(ex);
        }
    }
}
