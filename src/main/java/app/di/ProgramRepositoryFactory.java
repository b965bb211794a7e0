package app.di;

import checks.NullChecks;
import provider.InstanceProvider;
import api.ApiService;
import repository.AppDependency;
import repository.ProgramRepository;

/**
 * Builds a new ProgramRepository on every get(). Nothing is cached here.
 */
public final class ProgramRepositoryFactory implements InstanceProvider {
    private final ServiceModule module;
    private final InstanceProvider<AppDependency> dependencyFactory;
    private final InstanceProvider<ApiService> apiServiceFactory;

    public ProgramRepositoryFactory(ServiceModule module, InstanceProvider<AppDependency> dependencyFactory, InstanceProvider<ApiService> apiServiceFactory) {
        this.module = module;
        this.dependencyFactory = dependencyFactory;
        this.apiServiceFactory = apiServiceFactory;
    }

    public static ProgramRepositoryFactory create(ServiceModule module, InstanceProvider<AppDependency> dependencyFactory, InstanceProvider<ApiService> apiServiceFactory) {
        return new ProgramRepositoryFactory(module, dependencyFactory, apiServiceFactory);
    }

    public static ProgramRepository provideProgramRepository(ServiceModule module, AppDependency dependency, ApiService apiService) {
        // The module result passes through NullChecks.checkProvided before it is returned.
        return NullChecks.checkProvided(module.provideProgramRepository(dependency, apiService));
    }

    @Override
    public ProgramRepository get() {
        // Both providers are queried on each call, so each repository gets whatever AppDependency
        // and ApiService those providers hand out at that moment.
        return provideProgramRepository(module, dependencyFactory.get(), apiServiceFactory.get());
    }
}
