package app.di.network;

import app.data.network.ApiClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import resources.ResourcesContract;
import resources.ResourcesView;

/**
 * Provider that builds a new ResourcesPresenter on every get(), using fresh values from the config
 * and client providers.
 */
public final class ServiceFactory implements Provider<ResourcesContract> {
    private final NetworkModule module;

    private final Provider<ResourcesView> configProvider;

    private final Provider<ApiClient> clientProvider;

    public ServiceFactory(
            NetworkModule module,
            Provider<ResourcesView> configProvider,
            Provider<ApiClient> clientProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.clientProvider = clientProvider;
    }

    public static ServiceFactory create(
            NetworkModule module,
            Provider<ResourcesView> configProvider,
            Provider<ApiClient> clientProvider) {
        return new ServiceFactory(module, configProvider, clientProvider);
    }

    /**
     * Static form that get() delegates to. Callers that already hold the values can build the
     * service without a factory.
     */
    public static ResourcesContract provideService(
            NetworkModule instance, ResourcesView config, ApiClient client) {
        return Preconditions.checkNotNullFromProvides(instance.provideService(config, client));
    }

    @Override
    public ResourcesContract get() {
        // Both providers are queried on each call, and nothing is cached here.
        return provideService(module, configProvider.get(), clientProvider.get());
    }
}
