package app.program.di;

import programdata.ProgramLocalSource;

public final class ProgramLocalSourceFactory implements i5.a_2<ProgramLocalSource> {
    private final ProgramModule module;

    public ProgramLocalSourceFactory(ProgramModule module) {
        this.module = module;
    }

    public static ProgramLocalSourceFactory create(ProgramModule module) {
        return new ProgramLocalSourceFactory(module);
    }

    /**
     * Reads the module's stored local source, so all factories built on one ProgramModule share
     * that single instance.
     */
    public static ProgramLocalSource provideLocalSource(ProgramModule module) {
        return q4.b_2.c(
                module.getLocalSource()
        );
    }

    @Override
    public ProgramLocalSource get() {
        return provideLocalSource(module);
    }
}
