/*
 * Adapts PresenterModule to a javax.inject Provider. Each get() asks the module for its stored
 * service, so every call returns that same object, and a null service fails with a
 * NullPointerException instead of being handed out.
 */
package app.di;

import presentation.ApiService;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceFactory implements Provider<ApiService> {

    private final PresenterModule module;

    public ServiceFactory(PresenterModule module) {

        this.module = module;
    }

    public static ServiceFactory create(PresenterModule module) { return new ServiceFactory(module); }

    public static ApiService provideService(PresenterModule presenterModule) {

        return Preconditions.checkNotNullFromProvides(presenterModule.getService());
    }

    @Override
    public ApiService get() {

        return provideService(module);
    }
}
