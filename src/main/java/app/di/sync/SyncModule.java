/*
 * Holds a ProfileListener given at construction and builds a ProfileRepository from network and
 * config parts. It also builds a ProfilePresenter, returned as a ProfileView, from a listener and
 * a repository. getDataSource returns the stored listener unchanged.
 */
package app.di.sync;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;
import app.profile.ProfileListener;
import app.profile.ProfileView;
import app.profile.ProfilePresenter;
import profilerepository.ProfileRepository;

public class SyncModule {
    private ProfileListener dataSource;

    public SyncModule(ProfileListener dataSource) {
        this.dataSource = dataSource;
    }

    ProfileView createRepository(ProfileListener dataSource, ProfileRepository client) {
        return new ProfilePresenter(dataSource, client);
    }

    ProfileRepository createClient(Gson gson, OkHttpClient okHttpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        return new ProfileRepository(gson, okHttpClient, requestBuilder, apiConfig);
    }

    ProfileListener getDataSource(){
        return this.dataSource;
    }

}
