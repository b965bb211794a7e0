package app.nutrition.di2;

import nutritiondata.NutritionRepository;
import nutritiondata.NutritionLocalSource;
import nutritionremote.NutritionRemoteSource;

/**
 * Supplies a NutritionRepository. Each get() pulls fresh values from both providers and calls
 * createRepository, which constructs a new NutritionRepositoryImpl every time. Callers that want
 * one shared repository must cache it.
 */
public final class LocalSourceProviderFactory implements i5.a_2<NutritionRepository> {
    private final NutritionModule module;

    private final i5.a_2<NutritionLocalSource> localSourceProvider;

    private final i5.a_2<NutritionRemoteSource> remoteSourceProvider;

    public LocalSourceProviderFactory(
            NutritionModule module,
            i5.a_2<NutritionLocalSource> localSourceProvider,
            i5.a_2<NutritionRemoteSource> remoteSourceProvider
    ) {
        this.module = module;
        this.localSourceProvider = localSourceProvider;
        this.remoteSourceProvider = remoteSourceProvider;
    }

    public static LocalSourceProviderFactory create(
            NutritionModule module,
            i5.a_2<NutritionLocalSource> localSourceProvider,
            i5.a_2<NutritionRemoteSource> remoteSourceProvider
    ) {
        return new LocalSourceProviderFactory(
                module,
                localSourceProvider,
                remoteSourceProvider
        );
    }

    public static NutritionRepository provideRepository(
            NutritionModule module,
            NutritionLocalSource localSource,
            NutritionRemoteSource remoteSource
    ) {
        return q4.b_2.c(
                module.createRepository(localSource, remoteSource)
        );
    }

    @Override
    public NutritionRepository get() {
        // Java evaluates arguments left to right, so the local source is fetched before the remote
        // source.
        return provideRepository(
                module,
                localSourceProvider.get(),
                remoteSourceProvider.get()
        );
    }
}
