/*
 * Keeps the ProgramLocalSource passed to its constructor and builds the program data objects. It
 * pairs a ProgramRepositoryImpl with a GroceryRequest as its remote source, and builds that
 * GroceryRequest from Gson, an OkHttp client, a request builder and ApiConfig.
 */
package app.program.di;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;
import app.meal.request.GroceryRequest;
import programdata.ProgramRepository;
import programdata.ProgramRepositoryImpl;
import programdata.ProgramLocalSource;

public class ProgramModule {
    private ProgramLocalSource localSource;

    public ProgramModule(ProgramLocalSource localSource) {
        this.localSource = localSource;
    }


    /**
     * Uses the localSource argument, not the stored field.
     */
    ProgramRepository createRepository(ProgramLocalSource localSource, GroceryRequest remoteSource){
        return new ProgramRepositoryImpl(localSource, remoteSource);
    }

    GroceryRequest createRemoteSource(Gson gson, OkHttpClient client, Request.Builder builder, ApiConfig apiConfig){
        return new GroceryRequest(gson, client, builder, apiConfig);
    }

    ProgramLocalSource getLocalSource() {
        return localSource;
    }
}
