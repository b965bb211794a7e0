package app.program.di;

import app.meal.request.GroceryRequest;
import programdata.ProgramRepository;
import programdata.ProgramLocalSource;

/**
 * Supplies a ProgramRepository. Each get() obtains a ProgramLocalSource and a GroceryRequest from
 * its providers and has the module build a new ProgramRepositoryImpl. Repeated calls therefore
 * give distinct repositories.
 */
public final class ProgramSourceProviderFactory implements i5.a_2<ProgramRepository> {
    private final ProgramModule module;

    private final i5.a_2<ProgramLocalSource> localSourceProvider;

    private final i5.a_2<GroceryRequest> remoteSourceProvider;

    public ProgramSourceProviderFactory(
            ProgramModule module,
            i5.a_2<ProgramLocalSource> localSourceProvider,
            i5.a_2<GroceryRequest> remoteSourceProvider
    ) {
        this.module = module;
        this.localSourceProvider = localSourceProvider;
        this.remoteSourceProvider = remoteSourceProvider;
    }

    public static ProgramSourceProviderFactory create(
            ProgramModule module,
            i5.a_2<ProgramLocalSource> localSourceProvider,
            i5.a_2<GroceryRequest> remoteSourceProvider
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
        return q4.b_2.c(
                module.createRepository(localSource, remoteSource)
        );
    }

    @Override
    public ProgramRepository get() {
        return provideRepository(
                module,
                localSourceProvider.get(),
                remoteSourceProvider.get()
        );
    }
}
