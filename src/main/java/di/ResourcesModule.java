/*
 * Keeps the resource screen view passed at construction and builds the resource screen presenter
 * and API. Every provide call makes a new object, and getView returns the stored view.
 */
package di;

import api.ResourcesApi;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;

import resourcescreen.ResourceScreenPresenter;
import resourcescreen.ResourceScreenPresenterImpl;
import resourcescreen.ResourceScreenView;

public class ResourcesModule {
    private ResourceScreenView view;

    public ResourcesModule(ResourceScreenView view) {
        this.view = view;
    }

    /**
     * Relies on the view argument, not the stored field, so the presenter gets whichever view the
     * caller passes.
     */
    ResourceScreenPresenter providePresenter(ResourceScreenView view, ResourcesApi api) {
        return new ResourceScreenPresenterImpl(view, api);
    }

    ResourcesApi provideApi(Gson gson, OkHttpClient okHttpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        return new ResourcesApi(gson, okHttpClient, requestBuilder, apiConfig);
    }

    ResourceScreenView getView() {
        return view;
    }
}
