/*
 * Fetches the white-label application list over HTTP and reports the parsed pins, or an error, to
 * a WelcomePinView listener. fetchPins checks connectivity and then enqueues a GET with this
 * object as the callback, so onResponse runs when OkHttp completes the call. setListener has to be
 * called before fetchPins, because the offline branch and every outcome of onResponse dereference
 * the listener.
 */
package welcomerepository;

import com.google.gson.Gson;

import app.welcome.pin.WelcomePinView;
import config.ApiConfig;
import network.BaseApiClient;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;
import us.obvetra.app.welcome.api.models.application.ApplicationPinModelData;

public class PinRepository extends BaseApiClient {

    private WelcomePinView listener;

    public PinRepository(Gson gson, OkHttpClient httpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        super(gson, httpClient, requestBuilder, apiConfig);
    }

    public void setListener(WelcomePinView listener) {
        this.listener = listener;
    }

    public void fetchPins() {
        if (isConnected()) {
            getClient().newCall(getRequestBuilder()
                    .url("https://api.backend.example/api/v1.0/white-label/applications")
                    .get()
                    .build()).enqueue(this);
        } else {
            // When offline, no request is made and the text comes from the inherited messages
            // field.
            listener.showError(messages.getmNoInternetConnection());
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // A null or unreadable body, or JSON that Gson can't map, throws here; it is reported
        // through showError and logged rather than escaping the callback.
        try {
            ApplicationPinModelData data = getGson().fromJson(response.body().string(), ApplicationPinModelData.class);
            if (data.isSuccess()) {
                listener.showPins(data.getData());
            } else {
                listener.showError(data.getErrorMessage());
            }
        } catch (Exception e) {
            listener.showError(e.getMessage());
            Timber.e(e);
        }
    }
}
