package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;

import java.io.IOException;

import config.ApiConfig;
import fitness.ApiRequest;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import timber.log.Timber;
import us.obvetra.app.MainApplication;

/**
 * Base of the API clients: the injected HTTP pieces, the connectivity check and the failure path.
 * A subclass enqueues its calls with itself as the callback and reads the answer in onResponse.
 */
public abstract class BaseApiClient implements Callback {

    private final Gson gson;

    private final OkHttpClient client;

    private final Request.Builder requestBuilder;

    /** Holds the texts the clients report failures with. */
    protected final ApiConfig messages;

    protected final RequestBody emptyBody = RequestBody.create(new byte[0], null);

    protected ApiRequest currentRequest;

    protected BaseApiClient(Gson gson, OkHttpClient client, Request.Builder requestBuilder, ApiConfig messages) {
        this.gson = gson;
        this.client = client;
        this.requestBuilder = requestBuilder;
        this.messages = messages;
    }

    public Gson getGson() {
        return gson;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public Request.Builder getRequestBuilder() {
        return requestBuilder;
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) MainApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Timber.e(e);
    }
}
