/*
 * Holds the ProgramLocalSource given at construction and builds the objects that the factories in
 * this package request. provideApiService and provideProgramRepository each build a new object on
 * every call. getDependency returns the stored source.
 */
package app.di;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.meal.request.GroceryRequest;
import config.ApiConfig;
import programdata.ProgramLocalSource;
import programdata.ProgramRepository;
import programdata.ProgramRepositoryImpl;

public class ServiceModule {
    private ProgramLocalSource dependency;

    public ServiceModule(ProgramLocalSource dependency) {
        this.dependency = dependency;
    }

    /**
     * The source used here is the argument passed in, not the stored dependency field, although
     * ProgramRepositoryFactory normally supplies the stored one.
     */
    ProgramRepository provideProgramRepository(ProgramLocalSource appDependency, GroceryRequest apiService) {
        return new ProgramRepositoryImpl(appDependency, apiService);
    }

    GroceryRequest provideApiService(Gson gson, OkHttpClient client, Request.Builder requestBuilder, ApiConfig config) {
        return new GroceryRequest(gson, client, requestBuilder, config);
    }

    ProgramLocalSource getDependency() {
        return dependency;
    }
}
