/*
 * Shared base for the app's HTTP clients: it holds Gson, the OkHttp client, one request builder
 * and the ApiConfig texts, checks connectivity before a call and acts as a default OkHttp
 * Callback. Subclasses either enqueue with themselves as the callback and override onResponse, or
 * use send, which parses the body as an AbstractDataModel envelope and routes the data or an error
 * message to the given consumers. Transport failures on the default callback are only logged.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.function.Consumer;

import config.ApiConfig;
import fitness.ApiRequest;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import timber.log.Timber;
import us.obvetra.app.MainApplication;
import us.obvetra.app.core.api.models.base.AbstractDataModel;

public abstract class BaseApiClient implements Callback {

    private final Gson gson;

    private final OkHttpClient client;

    /**
     * getRequestBuilder returns this same builder every time, so each request is built from
     * whatever earlier calls left set on it, such as a tag, unless it is overwritten.
     */
    private final Request.Builder requestBuilder;

    /**
     * Supplies user-facing texts; the clients read the no-connection message from it.
     */
    protected final ApiConfig messages;

    /**
     * A zero-length body with no media type, for POST endpoints that take no payload, because
     * OkHttp refuses a POST without a body.
     */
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

    /**
     * A missing ConnectivityManager and a missing active network both count as offline, so callers
     * report the no-connection message instead of enqueuing.
     */
    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) MainApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Only logs; nothing is passed on to a screen from here.
        Timber.e(e);
    }

    /** Calls made through send carry their own callback. */
    @Override
    public void onResponse(Call call, Response response) {
        // Used by callers that enqueue with this object without overriding onResponse: the
        // response is closed unread so its connection is released.
        response.close();
    }

    /** onData and onError run on OkHttp's thread; a cancelled call reports nothing. */
    protected <T> Call send(Request request, Type dataType, Consumer<T> onData, Consumer<String> onError) {
        // When offline, the error is delivered at once on the caller's thread and null is
        // returned, so callers must cope with a null Call.
        if (!isConnected()) {
            onError.accept(messages.getmNoInternetConnection());
            return null;
        }
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancelled call also ends in onFailure; skipping it keeps cancel() from
                // surfacing as an error.
                if (!call.isCanceled()) {
                    onError.accept(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Wraps dataType into AbstractDataModel<T>; for example, a dataType for
                    // List<X> parses the body as AbstractDataModel<List<X>>. An IOException while
                    // reading the body is not caught below and leaves this method.
                    AbstractDataModel<T> answer = gson.fromJson(response.body().string(),
                            TypeToken.getParameterized(AbstractDataModel.class, dataType).getType());
                    if (answer.isSuccess()) {
                        onData.accept(answer.getData());
                    } else {
                        onError.accept(answer.getErrorMessage());
                    }
                } catch (RuntimeException e) {
                    // Malformed JSON, a missing body or a null parse result all arrive here as a
                    // RuntimeException and are turned into an error message.
                    onError.accept(e.getMessage());
                }
            }
        });
        return call;
    }
}
