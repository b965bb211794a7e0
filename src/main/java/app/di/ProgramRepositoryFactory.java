package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.meal.request.GroceryRequest;
import programdata.ProgramLocalSource;
import programdata.ProgramRepository;

/**
 * Builds a new ProgramRepository on every get(). Nothing is cached here.
 */
public final class ProgramRepositoryFactory implements Provider<ProgramRepository> {
    private final ServiceModule module;
    private final Provider<ProgramLocalSource> dependencyFactory;
    private final Provider<GroceryRequest> apiServiceFactory;

    public ProgramRepositoryFactory(ServiceModule module, Provider<ProgramLocalSource> dependencyFactory, Provider<GroceryRequest> apiServiceFactory) {
        this.module = module;
        this.dependencyFactory = dependencyFactory;
        this.apiServiceFactory = apiServiceFactory;
    }

    public static ProgramRepositoryFactory create(ServiceModule module, Provider<ProgramLocalSource> dependencyFactory, Provider<GroceryRequest> apiServiceFactory) {
        return new ProgramRepositoryFactory(module, dependencyFactory, apiServiceFactory);
    }

    public static ProgramRepository provideProgramRepository(ServiceModule module, ProgramLocalSource dependency, GroceryRequest apiService) {
        // The module result passes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(module.provideProgramRepository(dependency, apiService));
    }

    @Override
    public ProgramRepository get() {
        // Both providers are queried on each call, so each repository gets whatever ProgramLocalSource
        // and ApiService those providers hand out at that moment.
        return provideProgramRepository(module, dependencyFactory.get(), apiServiceFactory.get());
    }
}
