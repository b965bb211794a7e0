/*
 * Stores the progress screen view given at construction and builds the progress presenter and API.
 * Each provide call returns a new instance, and getView hands back the stored view.
 */
package di;

import api.ProgressApi;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;

import progressscreen.ProgressScreenPresenter;
import progressscreen.ProgressScreenPresenterImpl;
import progressscreen.ProgressScreenView;

public class ProgressModule {
    private ProgressScreenView view;

    public ProgressModule(ProgressScreenView view) {
        this.view = view;
    }

    /**
     * Takes the view as an argument instead of reading the field, so any supplied view is used.
     */
    ProgressScreenPresenter providePresenter(ProgressScreenView view, ProgressApi api) {
        return new ProgressScreenPresenterImpl(view, api);
    }

    ProgressApi provideApi(Gson gson, OkHttpClient okHttpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        return new ProgressApi(gson, okHttpClient, requestBuilder, apiConfig);
    }

    ProgressScreenView getView() {
        return view;
    }
}
