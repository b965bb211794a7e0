/*
 * Holds a DataSource given at construction and builds the remote client and the repository from
 * parts passed in. getDataSource hands back the stored source, and createRepository wraps a source
 * and a client in a RepositoryImpl.
 */
package app.di.api;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;
import apiclient.RemoteApiClient;
import repository.DataSource;
import repository.Repository;
import repository.RepositoryImpl;

public class ApiModule {
    private DataSource dataSource;

    public ApiModule(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    Repository createRepository(DataSource dataSource, RemoteApiClient client) {
        return new RepositoryImpl(dataSource, client);
    }

    RemoteApiClient createClient(Gson gson, OkHttpClient okHttpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        return new RemoteApiClient(gson, okHttpClient, requestBuilder, apiConfig);
    }

    DataSource getDataSource(){
        return this.dataSource;
    }

}
