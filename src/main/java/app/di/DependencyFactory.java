package app.di;

import checks.NullChecks;
import provider.InstanceProvider;
import repository.AppDependency;

/**
 * Returns the module's existing AppDependency and never builds one.
 */
public final class DependencyFactory implements InstanceProvider {
    private final ServiceModule module;

    public DependencyFactory(ServiceModule module) {
        this.module = module;
    }

    public static DependencyFactory create(ServiceModule module) {
        return new DependencyFactory(module);
    }

    public static AppDependency provideDependency(ServiceModule module) {
        return NullChecks.checkProvided(module.getDependency());
    }

    @Override
    public AppDependency get() {
        // Each call returns the same instance the module was constructed with.
        return provideDependency(module);
    }
}
