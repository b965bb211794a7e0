package app.nutrition.di2;

import nutritiondata.NutritionLocalSource;

public final class LocalSourceFactory implements i5.a_2<NutritionLocalSource> {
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
        return q4.b_2.c(
                module.getLocalSource()
        );
    }

    @Override
    public NutritionLocalSource get() {
        return provideLocalSource(module);
    }
}
