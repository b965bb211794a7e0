/*
 * Holds the plan screen view passed at construction and creates the plan screen presenter and API.
 * Each provide call makes a new object, and getView returns the stored view.
 */
package di;

import api.PlansApi;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;

import planscreen.PlanScreenPresenter;
import planscreen.PlanScreenPresenterImpl;
import planscreen.PlanScreenView;

public class PlansModule {
    private PlanScreenView view;

    public PlansModule(PlanScreenView view) {
        this.view = view;
    }

    /**
     * Uses the view argument rather than the field, so the caller decides which view the presenter
     * gets.
     */
    PlanScreenPresenter providePresenter(PlanScreenView view, PlansApi api) {
        return new PlanScreenPresenterImpl(view, api);
    }

    PlansApi provideApi(Gson gson, OkHttpClient okHttpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        return new PlansApi(gson, okHttpClient, requestBuilder, apiConfig);
    }

    PlanScreenView getView() {
        return view;
    }
}
