/*
 * Adapts NutritionModule.getLocalSource() to a javax.inject Provider: get() delegates to the
 * static provideLocalSource, which passes the module's result through Dagger's null check so a
 * null from the module throws instead of being injected.
 */
package app.nutrition.plan;

import nutritiondata.NutritionLocalSource;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalSourceFactory implements Provider<NutritionLocalSource> {
    private final NutritionModule module;

    public LocalSourceFactory(NutritionModule module) {
        this.module = module;
    }

    public static LocalSourceFactory create(NutritionModule module) {
        return new LocalSourceFactory(module);
    }

    /**
     * Returns what the module was constructed with, so every call yields that same local source
     * instance.
     */
    public static NutritionLocalSource provideLocalSource(NutritionModule module) {
        return Preconditions.checkNotNullFromProvides(
                module.getLocalSource()
        );
    }

    @Override
    public NutritionLocalSource get() {
        // Each call asks the module again, because this factory keeps no cached result.
        return provideLocalSource(module);
    }
}
