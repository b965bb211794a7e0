/*
 * Keeps the NutritionLocalSource handed to its constructor and builds the nutrition data objects:
 * a NutritionRepositoryImpl from a local and a remote source, and a NutritionRemoteSource from
 * Gson, an OkHttp client, a request builder and ApiConfig.
 */
package app.nutrition.plan;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;
import nutritiondata.NutritionRepository;
import nutritiondata.NutritionRepositoryImpl;
import nutritiondata.NutritionLocalSource;
import nutritionremote.NutritionRemoteSource;

public class NutritionModule {

    private NutritionLocalSource localSource;

    public NutritionModule(NutritionLocalSource localSource) {
        this.localSource = localSource;
    }

    /**
     * Wraps the localSource argument, not the stored field; the field is read only through
     * getLocalSource.
     */
    NutritionRepository createRepository(NutritionLocalSource localSource, NutritionRemoteSource remoteSource){
        return  new NutritionRepositoryImpl(localSource, remoteSource);
    }

    NutritionRemoteSource createRemoteSource(Gson gson, OkHttpClient okHttpClient, Request.Builder builder, ApiConfig config){
        return new NutritionRemoteSource(gson, okHttpClient, builder, config);
    }

    NutritionLocalSource getLocalSource() {
        return localSource;
    }

}
