package app.di2;

import presentation.ApiService;
import presentation.Presenter;

import remote.ApiHandler;

/**
 * Each get() fetches the service and handler from their providers and builds a new PresenterImpl
 * through the module.
 */
public final class PresenterFactory implements i5.a_2<Presenter> {

    private final PresenterModule module;
    private final i5.a_2<ApiService> serviceProvider;
    private final i5.a_2<ApiHandler> handlerProvider;

    public PresenterFactory(PresenterModule module, i5.a_2<ApiService> serviceProvider, i5.a_2<ApiHandler> handlerProvider) {

        this.module = module;
        this.serviceProvider = serviceProvider;
        this.handlerProvider = handlerProvider;
    }

    public static PresenterFactory create(PresenterModule module, i5.a_2<ApiService> serviceProvider, i5.a_2<ApiHandler> handlerProvider) {

        return new PresenterFactory(module, serviceProvider, handlerProvider);
    }

    public static Presenter providePresenter(PresenterModule presenterModule, ApiService apiService, ApiHandler apiHandler) {

        return q4.b_2.c(presenterModule.createPresenter(apiService, apiHandler));
    }

    @Override
    public Presenter get() {

        return providePresenter(module, serviceProvider.get(), handlerProvider.get());
    }
}
