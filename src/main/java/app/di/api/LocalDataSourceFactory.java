/*
 * Provider that on each get() returns the FeedView stored in its LocalApiModule, so repeated calls
 * give the same object. If that stored view is null, checkNotNullFromProvides throws
 * NullPointerException instead.
 */
package app.di.api;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import feed.FeedView;

public final class LocalDataSourceFactory implements Provider<FeedView> {
  private final LocalApiModule module;

  public LocalDataSourceFactory(LocalApiModule module) {
    this.module = module;
  }

  @Override
  public FeedView get() {
    return provideLocalDataSource(module);
  }

  public static LocalDataSourceFactory create(LocalApiModule module) {
    return new LocalDataSourceFactory(module);
  }

  public static FeedView provideLocalDataSource(LocalApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getLocalDataSource());
  }
}
