/*
 * Sends the login POST and the current-user GET, tagging each with an ApiRequest so that the
 * single onResponse knows which reply it is decoding. Results and errors go to the AuthView
 * listener, which must be set through setListener before either request. A SIGN_IN reply is
 * decoded as OauthResponseModelData and any other as FetchUserModelData. Offline and transport
 * failures also reach the listener through showError.
 */
package app.auth.network;

import com.google.gson.Gson;

import java.io.IOException;

import app.auth.presenter.AuthView;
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
import us.obvetra.app.profile.api.models.response.fetchUser.FetchUserModelData;
import us.obvetra.app.signIn.api.models.post.SignInPostModel;
import us.obvetra.app.signIn.api.models.response.signIn.OauthResponseModelData;

public class AuthClient extends BaseApiClient {

    private AuthView listener;

    public AuthClient(Gson gson, OkHttpClient httpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        super(gson, httpClient, requestBuilder, apiConfig);
    }

    public void setListener(AuthView listener) {
        this.listener = listener;
    }

    /**
     * newBuilder copies the finished request so the tag can be attached, which lets callers pass a
     * built Request. When offline, nothing is enqueued and the no-connection message is reported.
     */
    private void execute(ApiRequest requestType, Request request) {
        if (isConnected()) {
            getClient().newCall(request.newBuilder().tag(ApiRequest.class, requestType).build()).enqueue(this);
        } else {
            listener.showError(messages.getmNoInternetConnection());
        }
    }

    public void signIn(SignInPostModel model) {
        // The model is written to JSON with the shared Gson and sent with the base client's JSON
        // media type.
        RequestBody body = RequestBody.create(getGson().toJson(model), ApiConstants.JSON);

        execute(ApiRequest.SIGN_IN, getRequestBuilder()
                .url("https://api.backend.example/api/v1.0/login")
                .post(body)
                .build());
    }

    public void fetchUser() {
        execute(ApiRequest.FETCH_USER_DATA, getRequestBuilder()
                .url("https://api.backend.example/api/v1.0/white-label/user")
                .get()
                .build());
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The tag is read before the try. An untagged call gives null, which falls into the
        // user-data branch below.
        ApiRequest currentRequest = call.request().tag(ApiRequest.class);
        try {
            String body = response.body().string();
            // Only SIGN_IN is tested; every other tag, FETCH_USER_DATA included, is decoded as
            // user data.
            if (currentRequest == ApiRequest.SIGN_IN) {
                OauthResponseModelData data = getGson().fromJson(body, OauthResponseModelData.class);
                if (data.isSuccess()) {
                    listener.onSignInSuccess(data.getData());
                } else {
                    listener.showError(data.getErrorMessage());
                }
            } else {
                FetchUserModelData data = getGson().fromJson(body, FetchUserModelData.class);
                if (data.isSuccess()) {
                    listener.onUserFetched(data.getData());
                } else {
                    listener.showError(data.getErrorMessage());
                }
            }
        } catch (Exception e) {
            // A read or parse failure for either request type is reported with the exception's
            // message and logged.
            listener.showError(e.getMessage());
            Timber.e(e);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
        // After the base handling, every IOException is reported as no connection, whichever
        // request failed.
        listener.showError(messages.getmNoInternetConnection());
    }
}
