package di;

import api.PlansApi;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;

import planscreen.PlanScreenPresenter;
import planscreen.PlanScreenPresenterImpl;
import planscreen.PlanScreenView;

/**
 * Keeps the screen view it was constructed with. Presenter and API instances are built new on
 * every call.
 */
public class PlansModule {
    private PlanScreenView repository;

    public PlansModule(PlanScreenView repository) {
        this.repository = repository;
    }

    PlanScreenPresenter providePresenter(PlanScreenView repository, PlansApi api) {
        return new PlanScreenPresenterImpl(repository, api);
    }

    PlansApi provideApi(Gson gson, OkHttpClient okHttpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        return new PlansApi(gson, okHttpClient, requestBuilder, apiConfig);
    }

    PlanScreenView getRepository() {
        return repository;
    }
}
