/*
 * Joins a view provider and an ApiClient provider through NetworkModule.provideService.
 * ConfigFactory and ClientFactory have the matching Provider types to supply them.
 */
package app.di.network;

import app.data.network.ApiClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import resources.ResourcesContract;
import resources.ResourcesView;

/**
 * Provider that builds a new ResourcesPresenter on every get(), using fresh values from the view
 * and client providers.
 */
public final class ServiceFactory implements Provider<ResourcesContract> {
    private final NetworkModule module;

    private final Provider<ResourcesView> viewProvider;

    private final Provider<ApiClient> clientProvider;

    public ServiceFactory(
            NetworkModule module,
            Provider<ResourcesView> viewProvider,
            Provider<ApiClient> clientProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.clientProvider = clientProvider;
    }

    public static ServiceFactory create(
            NetworkModule module,
            Provider<ResourcesView> viewProvider,
            Provider<ApiClient> clientProvider) {
        return new ServiceFactory(module, viewProvider, clientProvider);
    }

    public static ResourcesContract provideService(
            NetworkModule instance, ResourcesView view, ApiClient client) {
        // checkNotNullFromProvides turns a null result into a NullPointerException; the presenter
        // gets the view from viewProvider, even if it differs from the module's own.
        return Preconditions.checkNotNullFromProvides(instance.provideService(view, client));
    }

    @Override
    public ResourcesContract get() {
        // The view is fetched before the client; with ClientFactory as clientProvider, each call
        // also builds a new ApiClient.
        return provideService(module, viewProvider.get(), clientProvider.get());
    }
}
