/*
 * Supplies the ProgramLocalSource that ProgramModule was constructed with, through Provider.get or
 * the static provideLocalSource. No new object is built: each call returns the module's stored
 * instance, and checkNotNullFromProvides throws if that instance is null.
 */
package app.program.di;

import programdata.ProgramLocalSource;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProgramLocalSourceFactory implements Provider<ProgramLocalSource> {
    private final ProgramModule module;

    public ProgramLocalSourceFactory(ProgramModule module) {
        this.module = module;
    }

    public static ProgramLocalSourceFactory create(ProgramModule module) {
        return new ProgramLocalSourceFactory(module);
    }

    public static ProgramLocalSource provideLocalSource(ProgramModule module) {
        return Preconditions.checkNotNullFromProvides(
                module.getLocalSource()
        );
    }

    @Override
    public ProgramLocalSource get() {
        return provideLocalSource(module);
    }
}
