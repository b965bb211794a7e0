package app.di.network;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;
import app.data.network.ApiClient;

import resources.ResourcesContract;
import resources.ResourcesPresenter;
import resources.ResourcesView;

/**
 * Holds the ResourcesView returned by getView and builds the service and the client on request.
 */
public class NetworkModule {
    private ResourcesView view;

    public NetworkModule(ResourcesView view) {
        this.view = view;
    }

    /**
     * Uses the view argument passed in, not the stored field.
     */
    ResourcesContract provideService(ResourcesView view, ApiClient client) {
        return new ResourcesPresenter(view, client);
    }

    ApiClient provideClient(Gson gson, OkHttpClient client, Request.Builder request, ApiConfig config) {
        return new ApiClient(gson, client, request, config);
    }

    ResourcesView getView() {
        return view;
    }
}
