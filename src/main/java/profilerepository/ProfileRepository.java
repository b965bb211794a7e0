/*
 * Sends user, user-data, fitness-data and payment-validation requests over OkHttp and reports them
 * to one ProfileView. execute tags each request with its ApiRequest type, shows progress and
 * enqueues it. onResponse uses that tag to pick the parse. A valid payment triggers a fresh user
 * fetch, while user replies are stored in MainApplication's user data and then shown. setListener
 * must come before any request.
 */
package profilerepository;

import com.google.gson.Gson;

import java.io.IOException;

import app.profile.ProfileView;
import config.ApiConfig;
import fitness.ApiRequest;
import network.ApiConstants;
import network.BaseApiClient;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import timber.log.Timber;
import us.obvetra.app.MainApplication;
import us.obvetra.app.payment.api.models.postModels.VerifyPaymentPostModel;
import us.obvetra.app.payment.api.models.response.VerifyPaymentModelData;
import us.obvetra.app.profile.api.models.postModels.FitnessDataPostModel;
import us.obvetra.app.profile.api.models.postModels.UpdateUserPostModel;
import us.obvetra.app.profile.api.models.response.fetchUser.FetchUserModelData;

/** The profile's requests: the user, its data, the Google Fit readings and the purchase check. */
public class ProfileRepository extends BaseApiClient {

    private static final String URL = "https://api.backend.example/api/v1.0/white-label/";

    private ProfileView listener;

    public ProfileRepository(Gson gson, OkHttpClient httpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        super(gson, httpClient, requestBuilder, apiConfig);
    }

    public void setListener(ProfileView listener) {
        this.listener = listener;
    }

    public void fetchUser() {
        execute(ApiRequest.FETCH_USER_DATA, "user", null);
    }

    public void updateUser(UpdateUserPostModel model) {
        execute(ApiRequest.UPDATE_USER, "user", model);
    }

    public void loadUserData() {
        execute(ApiRequest.GET_USER_DATA, "user-data", null);
    }

    public void saveFitnessData(FitnessDataPostModel model) {
        execute(ApiRequest.SEND_FITNESS_DATA, "fitness-data", model);
    }

    public void verifyPayment(VerifyPaymentPostModel model) {
        // Validation reports only its failures. On success the user is fetched again, so the
        // screen receives the refreshed user instead of the validation result.
        execute(ApiRequest.VERIFY_PAYMENT, "google-pay/validate", model);
    }

    private void execute(ApiRequest requestType, String path, Object model) {
        // Offline, only the error is shown: neither showProgress nor hideProgress is called.
        if (!isConnected()) {
            listener.showError(messages.getmNoInternetConnection());
            return;
        }
        // Every request starts as GET. A non-null model switches it to PUT for UPDATE_USER and to
        // POST for every other type. For example, saveFitnessData sends POST fitness-data with a
        // JSON body, while loadUserData sends a bodiless GET user-data.
        Request.Builder request = getRequestBuilder().url(URL + path).tag(ApiRequest.class, requestType).get();
        if (model != null) {
            RequestBody body = RequestBody.create(getGson().toJson(model), ApiConstants.JSON);
            request.method(requestType == ApiRequest.UPDATE_USER ? "PUT" : "POST", body);
        }
        // Progress is shown just before enqueueing; onResponse and onFailure each hide it.
        listener.showProgress();
        getClient().newCall(request.build()).enqueue(this);
    }

    @Override
    public void onResponse(Call call, Response response) {
        ApiRequest requestType = call.request().tag(ApiRequest.class);
        try {
            String body = response.body().string();
            if (requestType == ApiRequest.VERIFY_PAYMENT) {
                VerifyPaymentModelData data = getGson().fromJson(body, VerifyPaymentModelData.class);
                if (data.isSuccess()) {
                    // fetchUser enqueues a FETCH_USER_DATA request and calls showProgress before
                    // this reply's own hideProgress runs below.
                    fetchUser();
                } else {
                    listener.showError(data.getErrorMessage());
                }
            } else {
                FetchUserModelData data = getGson().fromJson(body, FetchUserModelData.class);
                if (!data.isSuccess()) {
                    listener.showError(data.getErrorMessage());
                } else {
                    // GET_USER_DATA and SEND_FITNESS_DATA replies fill the stored user data, while
                    // FETCH_USER_DATA and UPDATE_USER replies replace the stored user. All four
                    // are parsed as FetchUserModelData.
                    if (requestType == ApiRequest.GET_USER_DATA || requestType == ApiRequest.SEND_FITNESS_DATA) {
                        MainApplication.getUserData().setUserData(data.getData());
                    } else {
                        MainApplication.getUserData().setUser(data.getData());
                    }
                    listener.showUser(data.getData());
                }
            }
        } catch (Exception e) {
            // Any exception, such as an unreadable body or unexpected JSON, is shown as its
            // message; progress is still hidden afterwards.
            listener.showError(e.getMessage());
            Timber.e(e);
        }
        listener.hideProgress();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The base handling runs first. Then progress is hidden and the no-connection text is
        // shown for any I/O failure.
        super.onFailure(call, e);
        listener.hideProgress();
        listener.showError(messages.getmNoInternetConnection());
    }
}
