package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import api.ApiService;
import repository.AppDependency;
import repository.ProgramRepository;

/**
 * Builds a new ProgramRepository on every get(). Nothing is cached here.
 */
public final class ProgramRepositoryFactory implements Provider<ProgramRepository> {
    private final ServiceModule module;
    private final Provider<AppDependency> dependencyFactory;
    private final Provider<ApiService> apiServiceFactory;

    public ProgramRepositoryFactory(ServiceModule module, Provider<AppDependency> dependencyFactory, Provider<ApiService> apiServiceFactory) {
        this.module = module;
        this.dependencyFactory = dependencyFactory;
        this.apiServiceFactory = apiServiceFactory;
    }

    public static ProgramRepositoryFactory create(ServiceModule module, Provider<AppDependency> dependencyFactory, Provider<ApiService> apiServiceFactory) {
        return new ProgramRepositoryFactory(module, dependencyFactory, apiServiceFactory);
    }

    public static ProgramRepository provideProgramRepository(ServiceModule module, AppDependency dependency, ApiService apiService) {
        // The module result passes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(module.provideProgramRepository(dependency, apiService));
    }

    @Override
    public ProgramRepository get() {
        // Both providers are queried on each call, so each repository gets whatever AppDependency
        // and ApiService those providers hand out at that moment.
        return provideProgramRepository(module, dependencyFactory.get(), apiServiceFactory.get());
    }
}
