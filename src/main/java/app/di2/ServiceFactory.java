package app.di2;

import presentation.ApiService;

/**
 * Unlike the other factories, get() returns the ApiService stored in the module rather than
 * creating one.
 */
public final class ServiceFactory implements i5.a_2<ApiService> {

    private final PresenterModule module;

    public ServiceFactory(PresenterModule module) {

        this.module = module;
    }

    public static ServiceFactory create(PresenterModule module) { return new ServiceFactory(module); }

    public static ApiService provideService(PresenterModule presenterModule) {

        return q4.b_2.c(presenterModule.getService());
    }

    @Override
    public ApiService get() {

        return provideService(module);
    }
}
