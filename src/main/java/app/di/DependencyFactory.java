/*
 * Exposes the ProgramLocalSource held by a ServiceModule as an injectable Provider. Both get() and
 * the static provideDependency read module.getDependency() and reject a null result.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import programdata.ProgramLocalSource;

/**
 * Returns the module's existing ProgramLocalSource and never builds one.
 */
public final class DependencyFactory implements Provider<ProgramLocalSource> {
    private final ServiceModule module;

    public DependencyFactory(ServiceModule module) {
        this.module = module;
    }

    public static DependencyFactory create(ServiceModule module) {
        return new DependencyFactory(module);
    }

    /**
     * If the module was constructed with a null source, Dagger's checkNotNullFromProvides throws a
     * NullPointerException here instead of returning null.
     */
    public static ProgramLocalSource provideDependency(ServiceModule module) {
        return Preconditions.checkNotNullFromProvides(module.getDependency());
    }

    @Override
    public ProgramLocalSource get() {
        return provideDependency(module);
    }
}
