package app.di.sync;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;
import syncrepository.SyncDataSource;
import syncrepository.SyncRepository;
import syncrepository.SyncRepositoryImpl;
import syncapi.SyncApiClient;

/**
 * Builds the sync repository and client. The data source is fixed when the module is created.
 */
public class SyncModule {
    private SyncDataSource dataSource;

    public SyncModule(SyncDataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Uses the argument, not the stored field, so the caller decides which data source is used.
     */
    SyncRepository createRepository(SyncDataSource dataSource, SyncApiClient client) {
        return new SyncRepositoryImpl(dataSource, client);
    }

    SyncApiClient createClient(Gson gson, OkHttpClient okHttpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        return new SyncApiClient(gson, okHttpClient, requestBuilder, apiConfig);
    }

    SyncDataSource getDataSource(){
        return this.dataSource;
    }

}
