/*
 * Provider of the ResourcesView held by a NetworkModule; each get() reads the module's getView()
 * and throws NullPointerException when that view is null.
 */
package app.di.network;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import resources.ResourcesView;

public final class ConfigFactory implements Provider<ResourcesView> {
    private final NetworkModule module;

    public ConfigFactory(NetworkModule module) {
        this.module = module;
    }

    public static ConfigFactory create(NetworkModule module) {
        return new ConfigFactory(module);
    }

    public static ResourcesView provideConfig(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.getView());
    }

    @Override
    public ResourcesView get() {
        return provideConfig(module);
    }
}
