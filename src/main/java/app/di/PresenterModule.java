/*
 * Holds one ApiService handed in at construction and returns it from getService. The two create
 * methods build a new presenter or API handler from their arguments on each call; createPresenter
 * uses the service passed to it, not the stored one.
 */
package app.di;

import com.google.gson.Gson;

import presentation.ApiService;
import presentation.Presenter;
import presentation.PresenterImpl;

import remote.ApiHandler;

import config.ApiConfig;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class PresenterModule {


    private ApiService service;

    public PresenterModule(ApiService service) {

        this.service = service;
    }


    Presenter createPresenter(ApiService service, ApiHandler apiHandler) {

        return new PresenterImpl(service, apiHandler);
    }

    ApiHandler createApiHandler(Gson gson, OkHttpClient client, Request.Builder builder, ApiConfig config) {

        return new ApiHandler(gson, client, builder, config);
    }

    ApiService getService() {

        return service;
    }
}
