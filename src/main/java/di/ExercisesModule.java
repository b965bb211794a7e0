package di;

import api.ExercisesApi;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;

import exercisescreen.ExerciseScreenPresenter;
import exercisescreen.ExerciseScreenPresenterImpl;
import exercisescreen.ExerciseScreenView;

/**
 * Keeps the screen view it was constructed with. providePresenter and provideApi build a new
 * instance on every call.
 */
public class ExercisesModule {
    private ExerciseScreenView repository;

    public ExercisesModule(ExerciseScreenView repository) {
        this.repository = repository;
    }

    ExerciseScreenPresenter providePresenter(ExerciseScreenView repository, ExercisesApi api) {
        return new ExerciseScreenPresenterImpl(repository, api);
    }

    ExercisesApi provideApi(Gson gson, OkHttpClient okHttpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        return new ExercisesApi(gson, okHttpClient, requestBuilder, apiConfig);
    }

    ExerciseScreenView getRepository() {
        return repository;
    }
}
