package app.di;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import api.ApiService;
import config.ApiConfig;
import repository.AppDependency;
import repository.ProgramRepository;
import repository.ProgramRepositoryImpl;

public class ServiceModule {
    private AppDependency dependency;

    public ServiceModule(AppDependency dependency) {
        this.dependency = dependency;
    }

    /**
     * Builds a new repository on every call. ProgramRepositoryFactory calls this on each get().
     */
    ProgramRepository provideProgramRepository(AppDependency appDependency, ApiService apiService) {
        return new ProgramRepositoryImpl(appDependency, apiService);
    }

    ApiService provideApiService(Gson gson, OkHttpClient client, Request.Builder requestBuilder, ApiConfig config) {
        return new ApiService(gson, client, requestBuilder, config);
    }

    /**
     * Returns the object passed to the constructor. This field is never reassigned.
     */
    AppDependency getDependency() {
        return dependency;
    }
}
