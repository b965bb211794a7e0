/*
 * Keeps the exercise screen view given at construction and builds that screen's presenter and API
 * objects. Each provide call creates a new instance, and getView exposes the stored view.
 */
package di;

import api.ExercisesApi;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;

import exercisescreen.ExerciseScreenPresenter;
import exercisescreen.ExerciseScreenPresenterImpl;
import exercisescreen.ExerciseScreenView;

public class ExercisesModule {
    private ExerciseScreenView view;

    public ExercisesModule(ExerciseScreenView view) {
        this.view = view;
    }

    /**
     * Builds from the view argument, not the stored field, so it uses whatever view the caller
     * supplies.
     */
    ExerciseScreenPresenter providePresenter(ExerciseScreenView view, ExercisesApi api) {
        return new ExerciseScreenPresenterImpl(view, api);
    }

    ExercisesApi provideApi(Gson gson, OkHttpClient okHttpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        return new ExercisesApi(gson, okHttpClient, requestBuilder, apiConfig);
    }

    ExerciseScreenView getView() {
        return view;
    }
}
