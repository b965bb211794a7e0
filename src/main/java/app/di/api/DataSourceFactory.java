package app.di.api;

import i5.a_2;
import q4.b_2;
import repository.DataSource;

/**
 * Reads the data source held by the module on every get(). No new one is created.
 */
public final class DataSourceFactory implements a_2 {
  private final ApiModule module;

  public DataSourceFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public DataSource get() {
    return provideDataSource(module);
  }

  public static DataSourceFactory create(ApiModule module) {
    return new DataSourceFactory(module);
  }

  public static DataSource provideDataSource(ApiModule instance) {
    return b_2.c(instance.getDataSource());
  }
}
