package app.di.sync;

import syncrepository.SyncDataSource;
import i5.a_2;
import q4.b_2;

/**
 * Reads the data source held by the module on every get(). No new one is created.
 */
public final class SyncDataSourceFactory implements a_2 {
  private final SyncModule module;

  public SyncDataSourceFactory(SyncModule module) {
    this.module = module;
  }

  @Override
  public SyncDataSource get() {
    return provideDataSource(module);
  }

  public static SyncDataSourceFactory create(SyncModule module) {
    return new SyncDataSourceFactory(module);
  }

  public static SyncDataSource provideDataSource(SyncModule instance) {
    return b_2.c(instance.getDataSource());
  }
}
