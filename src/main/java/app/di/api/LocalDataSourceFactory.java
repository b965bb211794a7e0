package app.di.api;

import i5.a_2;
import q4.b_2;
import feed.FeedView;

/**
 * Reads the FeedView the module was constructed with on every get(). No new view is created here.
 */
public final class LocalDataSourceFactory implements a_2 {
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
    return b_2.c(instance.getLocalDataSource());
  }
}
