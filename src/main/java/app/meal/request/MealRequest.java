/*
 * Runs meal search, meal filter and favorite toggle calls against the backend and reports the
 * results to a MealView. Each public method sets requestType and builds a request. enqueue shows
 * loading, tags the request with that kind and queues it with this object as the callback.
 * onResponse hides loading, reads the tag back and parses the body into the matching model.
 * setView must come first, because enqueue and onResponse both use the view.
 */
package app.meal.request;

import android.net.Uri;

import config.ApiConfig;

import com.google.gson.Gson;

import fitness.ApiRequest;

import java.util.List;

import network.BaseApiClient;

import timber.log.Timber;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import mealsearch.MealView;

import us.obvetra.app.core.api.models.base.AbstractDataModel;
import us.obvetra.app.core.api.models.base.BaseDataModel;
import us.obvetra.app.meal.api.models.response.filterMeal.FilterMealDataModel;
import us.obvetra.app.meal.api.models.response.search.MealPaginationModelDataModel;
import us.obvetra.app.meal.api.models.response.search.MealSearchPaginationModel;

/**
 * onResponse decodes by the requestType that each request was sent with, so requests may overlap.
 */
public class MealRequest extends BaseApiClient
{

  private MealView view;

  private ApiRequest requestType;

  public MealRequest(Gson paramGson, OkHttpClient paramOkHttpClient, Request.Builder paramBuilder, ApiConfig paramApiConfig)
  {
    super(paramGson, paramOkHttpClient, paramBuilder, paramApiConfig);
  }

  private void enqueue(Request paramRequest)
  {
    if (isConnected())
    {
      // Loading is shown only when a request is actually queued; the offline branch shows an error
      // without it, so no hideLoading is owed.
      view.showLoading();
      getClient().newCall(paramRequest.newBuilder().tag(ApiRequest.class, requestType).build()).enqueue(this);
      return;
    }else {
      view.showError(messages.getmNoInternetConnection());
    }

  }

  public void getFilterMeal()
  {
    requestType = ApiRequest.FILTER_MEAL;
    String str = "https://api.backend.example/api/v1.0/white-label/filter/meal";
    enqueue(getRequestBuilder().url(str).get().build());
  }

  public void searchMeals(String page, String searchText, String mealGroupIds, boolean favorite)
  {
    // Search reuses the GET_MEAL kind, which onResponse decodes as a paginated meal list.
    requestType = ApiRequest.GET_MEAL;
    // Placeholders are filled in order, the search text encoded. ("2", "soup", "1,3", false) gives
    // page=2&search=soup&meal_group_ids=1,3&favorite=false.
    String str = "https://api.backend.example/api/v1.0/white-label/meal?page=page_number&search=searchTerms&meal_group_ids=mealGroupIds&favorite=favoriteFlag".replace("page_number", page).replace("searchTerms", Uri.encode(searchText)).replace("mealGroupIds", mealGroupIds).replace("favoriteFlag", String.valueOf(favorite));
    enqueue(getRequestBuilder().url(str).get().build());
  }

  public void setView(MealView paramMealView)
  {
    view = paramMealView;
  }

  public void toggleFavorite(int paramInt)
  {
    requestType = ApiRequest.MEAL_FAVORITE;
    String str = "https://api.backend.example/api/v1.0/white-label/meal/id/favorite".replace("id", String.valueOf(paramInt));
    // Posts the shared emptyBody; the meal id in the path alone identifies the meal.
    enqueue(getRequestBuilder().url(str).post(emptyBody).build());
  }

  @Override
  public void onResponse(Call paramCall, Response paramResponse)
  {
    try
    {
      // Loading is hidden before parsing, so it clears whether the body parses, throws, or has an
      // unhandled kind.
      view.hideLoading();
      switch (paramCall.request().tag(ApiRequest.class))
      {
          case MEAL_FAVORITE:
          {
            // A failed toggle is silent: the view sees an error only if parsing throws.
            if (getGson().fromJson(paramResponse.body().string(), BaseDataModel.class).isSuccess())
              view.onFavoriteToggled();
            break;
          }
          case GET_MEAL:
          {
            AbstractDataModel model = getGson().fromJson(paramResponse.body().string(), MealPaginationModelDataModel.class);
            // No status code check here; the success flag and non-null data decide. The second
            // argument tells the view whether another page exists.
            if (model.isSuccess() && model.isDataNotNull())
              view.showMeals((MealSearchPaginationModel)model.getData(), ((MealSearchPaginationModel)model.getData()).isNextUrl());
            else
              view.showError(model.getErrorMessage());
          break;
          }
          case FILTER_MEAL:
          {
            AbstractDataModel model = getGson().fromJson(paramResponse.body().string(), FilterMealDataModel.class);
            // The data is passed on as a raw List, and only the success flag is checked.
            if (model.isSuccess())
              view.showFilterMeals((List)model.getData());
            else
              view.showError(model.getErrorMessage());
            break;
          }
          default:
            break;
      }
    }
    catch (Exception e)
    {
      // Parse or I/O failures reach the view as an error. Loading is already hidden.
      view.showError(e.getMessage());
      Timber.e(e);
      return;
    }
  }

}
