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
    private final Provider<ProgramLocalSource> localSourceProvider;
    private final Provider<GroceryRequest> apiServiceProvider;

    public ProgramRepositoryFactory(ServiceModule module, Provider<ProgramLocalSource> localSourceProvider, Provider<GroceryRequest> apiServiceProvider) {
        this.module = module;
        this.localSourceProvider = localSourceProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static ProgramRepositoryFactory create(ServiceModule module, Provider<ProgramLocalSource> localSourceProvider, Provider<GroceryRequest> apiServiceProvider) {
        return new ProgramRepositoryFactory(module, localSourceProvider, apiServiceProvider);
    }

    public static ProgramRepository provideProgramRepository(ServiceModule module, ProgramLocalSource dependency, GroceryRequest apiService) {
        // The module result passes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(module.provideProgramRepository(dependency, apiService));
    }

    @Override
    public ProgramRepository get() {
        // Both providers are queried on each call, so each repository gets whatever ProgramLocalSource
        // and ApiService those providers hand out at that moment.
        return provideProgramRepository(module, localSourceProvider.get(), apiServiceProvider.get());
    }
}
