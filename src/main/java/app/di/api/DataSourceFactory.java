/*
 * Provider that on each get() returns the DataSource stored in its ApiModule, so every call yields
 * that same instance. A null stored source makes get() throw NullPointerException through
 * checkNotNullFromProvides.
 */
package app.di.api;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import repository.DataSource;

public final class DataSourceFactory implements Provider<DataSource> {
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
    return Preconditions.checkNotNullFromProvides(instance.getDataSource());
  }
}
