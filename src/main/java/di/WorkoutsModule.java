/*
 * Holds the workout screen view given at construction and creates the workout screen presenter and
 * API. Each provide call builds a new instance, and getView returns the stored view.
 */
package di;

import api.WorkoutsApi;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;

import workoutscreen.WorkoutScreenPresenter;
import workoutscreen.WorkoutScreenPresenterImpl;
import workoutscreen.WorkoutScreenView;

public class WorkoutsModule {
    private WorkoutScreenView view;

    public WorkoutsModule(WorkoutScreenView view) {
        this.view = view;
    }

    /**
     * Uses the view parameter rather than the field, so the caller chooses the view the presenter
     * talks to.
     */
    WorkoutScreenPresenter providePresenter(WorkoutScreenView view, WorkoutsApi api) {
        return new WorkoutScreenPresenterImpl(view, api);
    }

    WorkoutsApi provideApi(Gson gson, OkHttpClient okHttpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        return new WorkoutsApi(gson, okHttpClient, requestBuilder, apiConfig);
    }

    WorkoutScreenView getView() {
        return view;
    }
}
