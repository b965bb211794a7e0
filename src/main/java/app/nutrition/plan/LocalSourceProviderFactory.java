/*
 * Supplies NutritionRepository objects through the javax.inject Provider interface, and leaves
 * their construction to NutritionModule.createRepository. Each get() call asks both injected
 * providers for one NutritionLocalSource and one NutritionRemoteSource. It then passes them with
 * the module to the static provideRepository, so every call yields a new NutritionRepositoryImpl.
 * The static method also serves callers that already hold the three values. Its result passes
 * through Preconditions.checkNotNullFromProvides, which throws if the module returns null.
 */
package app.nutrition.plan;

import nutritiondata.NutritionRepository;
import nutritiondata.NutritionLocalSource;
import nutritionremote.NutritionRemoteSource;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalSourceProviderFactory implements Provider<NutritionRepository> {
    private final NutritionModule module;

    private final Provider<NutritionLocalSource> localSourceProvider;

    private final Provider<NutritionRemoteSource> remoteSourceProvider;

    public LocalSourceProviderFactory(
            NutritionModule module,
            Provider<NutritionLocalSource> localSourceProvider,
            Provider<NutritionRemoteSource> remoteSourceProvider
    ) {
        this.module = module;
        this.localSourceProvider = localSourceProvider;
        this.remoteSourceProvider = remoteSourceProvider;
    }

    /**
     * Only wraps the constructor: the providers are stored, not called, so no source is created
     * until get() runs.
     */
    public static LocalSourceProviderFactory create(
            NutritionModule module,
            Provider<NutritionLocalSource> localSourceProvider,
            Provider<NutritionRemoteSource> remoteSourceProvider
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
        return Preconditions.checkNotNullFromProvides(
                module.createRepository(localSource, remoteSource)
        );
    }

    @Override
    public NutritionRepository get() {
        return provideRepository(
                module,
                localSourceProvider.get(),
                remoteSourceProvider.get()
        );
    }
}
