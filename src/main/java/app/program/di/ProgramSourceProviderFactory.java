/*
 * Supplies ProgramRepository objects through the javax.inject Provider interface. Each get() takes
 * one ProgramLocalSource and one GroceryRequest from its providers and passes them to
 * ProgramModule.createRepository, so every call yields a new ProgramRepositoryImpl. The static
 * provideRepository does the same for callers that already hold the values. It throws through
 * Preconditions.checkNotNullFromProvides if the module returns null.
 */
package app.program.di;

import app.meal.request.GroceryRequest;
import programdata.ProgramRepository;
import programdata.ProgramLocalSource;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProgramSourceProviderFactory implements Provider<ProgramRepository> {
    private final ProgramModule module;

    private final Provider<ProgramLocalSource> localSourceProvider;

    private final Provider<GroceryRequest> remoteSourceProvider;

    public ProgramSourceProviderFactory(
            ProgramModule module,
            Provider<ProgramLocalSource> localSourceProvider,
            Provider<GroceryRequest> remoteSourceProvider
    ) {
        this.module = module;
        this.localSourceProvider = localSourceProvider;
        this.remoteSourceProvider = remoteSourceProvider;
    }

    public static ProgramSourceProviderFactory create(
            ProgramModule module,
            Provider<ProgramLocalSource> localSourceProvider,
            Provider<GroceryRequest> remoteSourceProvider
    ) {
        return new ProgramSourceProviderFactory(
                module,
                localSourceProvider,
                remoteSourceProvider
        );
    }

    public static ProgramRepository provideRepository(
            ProgramModule module,
            ProgramLocalSource localSource,
            GroceryRequest remoteSource
    ) {
        return Preconditions.checkNotNullFromProvides(
                module.createRepository(localSource, remoteSource)
        );
    }

    @Override
    public ProgramRepository get() {
        // The local provider is asked before the remote provider; if either throws, no repository
        // is created.
        return provideRepository(
                module,
                localSourceProvider.get(),
                remoteSourceProvider.get()
        );
    }
}
