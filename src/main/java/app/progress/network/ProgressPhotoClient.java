/*
 * Requests progress photos from the API and reports each result to one Listener. create wires
 * Gson, an OkHttpClient, a request builder and an ApiConfig from new modules and sets the
 * listener. The fetch and delete methods each build a request and pass it to execute, which
 * enqueues it with this client as the callback. onResponse then turns the JSON into photos or an
 * error message.
 */
package app.progress.network;

import android.content.Context;

import com.google.gson.Gson;

import java.util.List;

import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.RequestBuilderModule;
import config.ApiConfig;
import network.BaseApiClient;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;
import us.obvetra.app.progress.api.models.response.FirstAndLastProgressPhotoModel;
import us.obvetra.app.progress.api.models.response.ProgressPhotoModelData;

public class ProgressPhotoClient extends BaseApiClient {

    private static final String PHOTOS_URL = "https://api.backend.example/api/v1.0/white-label/progress-photos";

    public interface Listener {
        void showPhotos(List<FirstAndLastProgressPhotoModel> photos);

        void showError(String message);
    }

    private Listener listener;

    public ProgressPhotoClient(Gson gson, OkHttpClient httpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        super(gson, httpClient, requestBuilder, apiConfig);
    }

    /**
     * listener is assigned only here, so an instance made through the public constructor has none.
     */
    public static ProgressPhotoClient create(Context context, Listener listener) {
        NetworkModule network = new NetworkModule();
        ProgressPhotoClient client = new ProgressPhotoClient(GsonModule.provideGson(network).get(),
                OkHttpModule.provideOkHttpClient(network).get(), RequestBuilderModule.provideRequestBuilder(network).get(),
                ContextModule.provideApiConfig(new ActivityModule(context)).get());
        client.listener = listener;
        return client;
    }

    public void fetchFirstAndLastPhotos() {
        execute(getRequestBuilder().url(PHOTOS_URL + "/first-and-last").get().build());
    }

    public void fetchAllPhotos() {
        execute(getRequestBuilder().url(PHOTOS_URL).get().build());
    }

    public void deletePhoto(int id) {
        // The id goes in as a path segment: id 7 requests PHOTOS_URL plus "/7".
        execute(getRequestBuilder().url(PHOTOS_URL + "/" + id).delete().build());
    }

    private void execute(Request request) {
        if (isConnected()) {
            // enqueue runs the call asynchronously and delivers the response on an OkHttp worker
            // thread, so the listener methods run there too.
            getClient().newCall(request).enqueue(this);
        } else {
            listener.showError(messages.getmNoInternetConnection());
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // Every request, including a delete, is read as ProgressPhotoModelData. A missing
            // body, malformed JSON or a null parse result throws and lands in the catch below.
            ProgressPhotoModelData data = getGson().fromJson(response.body().string(), ProgressPhotoModelData.class);
            if (data.isSuccess()) {
                listener.showPhotos(data.getData());
            } else {
                listener.showError(data.getErrorMessage());
            }
        } catch (Exception e) {
            listener.showError(e.getMessage());
            Timber.e(e);
        }
    }
}
