/*
 * Assembles its HTTP dependencies from a NetworkModule and a new ActivityModule. It then issues
 * one GET for the home data and hands the result or an error message to the caller's two
 * consumers.
 */
package app.home.network;

import android.content.Context;

import java.util.function.Consumer;

import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.RequestBuilderModule;
import network.BaseApiClient;
import us.obvetra.app.home.api.models.response.HomeModel;

/**
 * Fetches the home screen's data.
 */
public class HomeClient extends BaseApiClient {

    public HomeClient(Context context, NetworkModule network) {
        // Every provider get() builds a fresh object, so each HomeClient has its own Gson, client,
        // builder and ApiConfig.
        super(GsonModule.provideGson(network).get(), OkHttpModule.provideOkHttpClient(network).get(),
                RequestBuilderModule.provideRequestBuilder(network).get(), ContextModule.provideApiConfig(new ActivityModule(context)).get());
    }

    public void fetchHome(Consumer<HomeModel> onData, Consumer<String> onError) {
        send(getRequestBuilder().url("https://api.backend.example/api/v1.0/white-label/home").get().build(), HomeModel.class, onData, onError);
    }
}
