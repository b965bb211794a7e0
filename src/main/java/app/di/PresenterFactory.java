/*
 * Connects the presentation layer to the remote layer for injection, with the ApiService and
 * ApiHandler providers feeding PresenterModule.createPresenter.
 */
package app.di;

import presentation.ApiService;
import presentation.Presenter;

import remote.ApiHandler;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() fetches the service and handler from their providers and builds a new PresenterImpl
 * through the module.
 */
public final class PresenterFactory implements Provider<Presenter> {

    private final PresenterModule module;
    private final Provider<ApiService> serviceProvider;
    /**
     * When this is backed by an ApiHandlerFactory, every get() here also builds a fresh ApiHandler
     * with its own dependencies.
     */
    private final Provider<ApiHandler> handlerProvider;

    public PresenterFactory(PresenterModule module, Provider<ApiService> serviceProvider, Provider<ApiHandler> handlerProvider) {

        this.module = module;
        this.serviceProvider = serviceProvider;
        this.handlerProvider = handlerProvider;
    }

    public static PresenterFactory create(PresenterModule module, Provider<ApiService> serviceProvider, Provider<ApiHandler> handlerProvider) {

        return new PresenterFactory(module, serviceProvider, handlerProvider);
    }

    public static Presenter providePresenter(PresenterModule presenterModule, ApiService apiService, ApiHandler apiHandler) {

        // A null result from createPresenter becomes a NullPointerException here, so no null
        // Presenter reaches the caller.
        return Preconditions.checkNotNullFromProvides(presenterModule.createPresenter(apiService, apiHandler));
    }

    @Override
    public Presenter get() {

        // The service is fetched before the handler, matching createPresenter's parameter order.
        return providePresenter(module, serviceProvider.get(), handlerProvider.get());
    }
}
