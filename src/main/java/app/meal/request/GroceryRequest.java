/*
 * Sends grocery and meal calls to the backend over OkHttp and reports each outcome to a
 * GroceryView. Each public method records its request kind in requestType, builds a JSON or GET
 * request and passes it to enqueue. enqueue stamps that kind onto the request as a tag and queues
 * it asynchronously, with this object as the callback. onResponse reads the tag back, parses the
 * body into the matching model and calls the view. setView must be called before any request,
 * because both the offline path and every response use the view.
 */
package app.meal.request;

import config.ApiConfig;

import com.google.gson.Gson;

import fitness.ApiRequest;

import network.ApiConstants;
import network.BaseApiClient;

import timber.log.Timber;

import grocery.GroceryView;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import us.obvetra.app.core.api.models.base.AbstractDataModel;
import us.obvetra.app.core.api.models.base.BaseDataModel;
import us.obvetra.app.meal.api.models.post.AddAllGroceryPostModel;
import us.obvetra.app.meal.api.models.post.AddAllGroceryPostModelData;
import us.obvetra.app.meal.api.models.post.GroceryNumberServingPostModel;
import us.obvetra.app.meal.api.models.post.LogMealPostModel;
import us.obvetra.app.meal.api.models.post.ToggleGroceryPostModel;
import us.obvetra.app.meal.api.models.post.ToggleGroceryPostModelData;
import us.obvetra.app.meal.api.models.response.MealModel;
import us.obvetra.app.meal.api.models.response.details.MealDataModel;

/**
 * onResponse decodes by the requestType that each request was sent with, so requests may
 * overlap.
 */
public class GroceryRequest extends BaseApiClient
{

  private GroceryView view;

  /**
   * Holds the kind of the latest call only until enqueue copies it into the request tag;
   * onResponse never reads this field.
   */
  private ApiRequest requestType;

  public GroceryRequest(Gson paramGson, OkHttpClient paramOkHttpClient, Request.Builder paramBuilder, ApiConfig paramApiConfig)
  {
    super(paramGson, paramOkHttpClient, paramBuilder, paramApiConfig);
  }

  private void enqueue(Request paramRequest)
  {
    if (isConnected())
    {
      // The tag has to be set here, before queueing, because onResponse looks only at the tag to
      // choose a decoder.
      getClient().newCall(paramRequest.newBuilder().tag(ApiRequest.class, requestType).build()).enqueue(this);
      return;
    }else {
      // Offline, nothing is sent and no callback follows, so this error is the only signal the
      // view receives.
      view.showError(messages.getmNoInternetConnection());
    }
  }

  public void addAllGroceries(AddAllGroceryPostModel paramAddAllGroceryPostModel)
  {
    requestType = ApiRequest.ADD_ALL_ITEM_GROCERIES;
    RequestBody requestBody = RequestBody.create(getGson().toJson(paramAddAllGroceryPostModel), ApiConstants.JSON);
    String str = "https://api.backend.example/api/v1.0/white-label/groceries/add-all";
    enqueue(getRequestBuilder().url(str).post(requestBody).build());
  }

  public void getMeal(int paramInt)
  {
    requestType = ApiRequest.GET_MEAL;
    // The meal id replaces the placeholder segment of the path, so id 42 makes the path end in
    // /meal/42.
    String str = "https://api.backend.example/api/v1.0/white-label/meal/id".replace("id", String.valueOf(paramInt));
    enqueue(getRequestBuilder().url(str).get().build());
  }

  public void setGroceryServing(GroceryNumberServingPostModel paramGroceryNumberServingPostModel)
  {
    requestType = ApiRequest.GROCERY_NUMBER_SERVING;
    RequestBody requestBody = RequestBody.create(getGson().toJson(paramGroceryNumberServingPostModel), ApiConstants.JSON);
    String str = "https://api.backend.example/api/v1.0/white-label/groceries/servings";
    // Servings are updated with PUT; the other writes in this class use POST.
    enqueue(getRequestBuilder().url(str).put(requestBody).build());
  }

  public void logMeal(int paramInt, LogMealPostModel paramLogMealPostModel)
  {
    requestType = ApiRequest.LOG_MEAL;
    RequestBody requestBody = RequestBody.create(getGson().toJson(paramLogMealPostModel), ApiConstants.JSON);
    // Same id substitution as getMeal, so id 42 gives a path ending in /meal/42/log.
    String str = "https://api.backend.example/api/v1.0/white-label/meal/id/log".replace("id", String.valueOf(paramInt));
    enqueue(getRequestBuilder().url(str).post(requestBody).build());
  }

  @Override
  public void onResponse(Call paramCall, Response paramResponse)
  {
    // A missing or non-JSON body throws into the catch, which reports it to the view as an error.
    try
    {
      switch (paramCall.request().tag(ApiRequest.class))
      {
        case ADD_ALL_ITEM_GROCERIES:
        {
          AbstractDataModel model = getGson().fromJson(paramResponse.body().string(), AddAllGroceryPostModelData.class);
          // Success needs both HTTP 200 and the model's own success flag. With any other status
          // the body is still parsed, and the server's error message is shown.
          if (paramResponse.code() == 200 && model.isSuccess())
            view.onGroceriesAdded();
          else
            view.showError(model.getErrorMessage());
          break;
        }
       case TOGGLE_ITEM_GROCERIES:
       {
         AbstractDataModel model = getGson().fromJson(paramResponse.body().string(), ToggleGroceryPostModelData.class);
         if (paramResponse.code() == 200 && model.isSuccess())
           view.onGroceryToggled();
         else
           view.showError(model.getErrorMessage());
         break;
       }
       case GROCERY_NUMBER_SERVING:
       {
         AbstractDataModel model = getGson().fromJson(paramResponse.body().string(), BaseDataModel.class);
         if (paramResponse.code() == 200 && model.isSuccess())
           view.onServingUpdated();
         else
           view.showError(model.getErrorMessage());
         break;
       }
       case LOG_MEAL:
       {
         AbstractDataModel model = getGson().fromJson(paramResponse.body().string(), BaseDataModel.class);
         if (paramResponse.code() == 200 && model.isSuccess())
           view.onLogMealSuccess();
         else {
           view.showError(model.getErrorMessage());
           // A failed log also calls onLogMealFailed, so the view can react beyond showing the
           // message; the catch block does the same for this kind.
           view.onLogMealFailed();
         }
         break;
       }
       case GET_MEAL:
       {
         AbstractDataModel model = getGson().fromJson(paramResponse.body().string(), MealDataModel.class);
         // The meal is shown only when data is present as well; the data is then cast to
         // MealModel.
         if (paramResponse.code() == 200 && model.isSuccess() && model.isDataNotNull())
           view.showMeal((MealModel)model.getData());
         else
           view.showError(model.getErrorMessage());
         break;
       }
       // Unhandled kinds are dropped without notifying the view.
       default:
         break;
     }
    }
    catch (Exception e)
    {
      view.showError(e.getMessage());
      // The tag is read again so that a log meal call that fails while reading or parsing still
      // reaches onLogMealFailed, the same as the non-success branch.
      if (paramCall.request().tag(ApiRequest.class) == ApiRequest.LOG_MEAL)
        view.onLogMealFailed();
      Timber.e(e);
      return;
    }

  }

  public void setView(GroceryView paramGroceryView)
  {
    // onResponse reads this field when each response arrives, so replacing the view redirects
    // calls that are still in flight.
    view = paramGroceryView;
  }

  public void toggleGrocery(ToggleGroceryPostModel paramToggleGroceryPostModel)
  {
    requestType = ApiRequest.TOGGLE_ITEM_GROCERIES;
    RequestBody requestBody = RequestBody.create(getGson().toJson(paramToggleGroceryPostModel), ApiConstants.JSON);
    String str = "https://api.backend.example/api/v1.0/white-label/groceries/toggle";
    enqueue(getRequestBuilder().url(str).post(requestBody).build());
  }

}
