/*
 * Holds a FeedView given at construction and builds the local API client and a FeedPresenter from
 * parts passed in. getLocalDataSource returns the stored view, and createLocalRepository wraps a
 * view and a client in a LocalRepositoryImpl returned as a FeedPresenter.
 */
package app.di.api;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;
import apiclient.LocalApiClient;
import feed.FeedPresenter;
import feed.FeedView;
import feed.LocalRepositoryImpl;

public class LocalApiModule {
    private FeedView localDataSource;

    public LocalApiModule(FeedView localDataSource) {
        this.localDataSource = localDataSource;
    }

    FeedPresenter createLocalRepository(FeedView localDataSource, LocalApiClient client) {
        return new LocalRepositoryImpl(localDataSource, client);
    }

    LocalApiClient createLocalClient(Gson gson, OkHttpClient okHttpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        return new LocalApiClient(gson, okHttpClient, requestBuilder, apiConfig);
    }

    FeedView getLocalDataSource(){
        return this.localDataSource;
    }
}
