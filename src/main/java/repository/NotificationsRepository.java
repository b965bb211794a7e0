/*
 * ProfileRepository that fetches and updates the user through one endpoint, with GET to fetch and
 * PUT with a JSON body to update, and reports to an attached ProfilePresenter. Each request is
 * tagged with its ApiRequest type, so onResponse can route the answer to showProfile or
 * showUserData. Every successful answer replaces the cached user and the application-wide user
 * data. fetchProfile serves that cache until clearCache drops it. hideProgress follows every
 * outcome except a failure from a cancelled call.
 */
package repository;

import com.google.gson.Gson;

import java.io.IOException;

import config.ApiConfig;
import fitness.ApiRequest;
import network.ApiConstants;
import network.BaseApiClient;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import account.ProfilePresenter;
import profiledata.ProfileRepository;
import timber.log.Timber;
import us.obvetra.app.MainApplication;
import us.obvetra.app.profile.api.models.postModels.UpdateUserPostModel;
import us.obvetra.app.profile.api.models.response.fetchUser.FetchUserModel;
import us.obvetra.app.profile.api.models.response.fetchUser.FetchUserModelData;

/** The account's client: fetches the user and updates it. */
public class NotificationsRepository extends BaseApiClient implements ProfileRepository {

    private ProfilePresenter presenter;

    /**
     * Filled by each successful response, whether from a fetch or an update.
     */
    private FetchUserModel cachedUser;

    public NotificationsRepository(Gson gson, OkHttpClient httpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        super(gson, httpClient, requestBuilder, apiConfig);
    }

    @Override
    public void attach(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void fetchProfile() {
        // A cache hit answers at once and still calls hideProgress, matching the network path.
        if (cachedUser != null) {
            presenter.showProfile(cachedUser);
            presenter.hideProgress();
        } else {
            // GET is sent with a null body, because OkHttp rejects a request body on GET.
            execute(ApiRequest.FETCH_USER_DATA, "GET", null);
        }
    }

    @Override
    public void clearCache() {
        cachedUser = null;
    }

    @Override
    public void cancelRequests() {
        // Cancels every queued and running call on this client's dispatcher.
        getClient().dispatcher().cancelAll();
    }

    @Override
    public void updateProfile(UpdateUserPostModel model) {
        execute(ApiRequest.UPDATE_USER, "PUT", RequestBody.create(getGson().toJson(model), ApiConstants.JSON));
    }

    private void execute(ApiRequest requestType, String method, RequestBody body) {
        if (isConnected()) {
            getClient().newCall(getRequestBuilder().url("https://api.backend.example/api/v1.0/white-label/user")
                    .method(method, body).tag(ApiRequest.class, requestType).build()).enqueue(this);
        } else {
            presenter.showError(messages.getmNoInternetConnection());
            presenter.hideProgress();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            FetchUserModelData data = getGson().fromJson(response.body().string(), FetchUserModelData.class);
            if (!data.isSuccess()) {
                presenter.showError(data.getErrorMessage());
            } else {
                cachedUser = data.getData();
                MainApplication.getUserData().setUser(cachedUser);
                // An UPDATE_USER answer goes to showUserData instead.
                if (call.request().tag(ApiRequest.class) == ApiRequest.FETCH_USER_DATA) {
                    presenter.showProfile(cachedUser);
                } else {
                    presenter.showUserData(cachedUser);
                }
            }
        } catch (Exception e) {
            presenter.showError(e.getMessage());
            Timber.e(e);
        }
        // Runs after success, server error and exception alike.
        presenter.hideProgress();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
        // Calls cancelled through cancelRequests stay silent. Any other failure shows the
        // no-connection message.
        if (!call.isCanceled()) {
            presenter.showError(messages.getmNoInternetConnection());
            presenter.hideProgress();
        }
    }
}
