package app.di.api;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import apiclient.LocalApiClient;
import feed.FeedPresenter;
import feed.FeedView;

/**
 * Each get() asks both providers again and builds a new LocalRepositoryImpl, typed as
 * FeedPresenter, through the module.
 */
public final class LocalRepositoryFactory implements Provider<FeedPresenter> {
  private final LocalApiModule module;

  private final Provider<FeedView> dataSourceProvider;

  private final Provider<LocalApiClient> clientProvider;

  public LocalRepositoryFactory(LocalApiModule module,
                                Provider<FeedView> dataSourceProvider,
                                Provider<LocalApiClient> clientProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public FeedPresenter get() {
    return provideLocalRepository(module, dataSourceProvider.get(), clientProvider.get());
  }

  public static LocalRepositoryFactory create(LocalApiModule module, Provider<FeedView> dataSourceProvider,
                                              Provider<LocalApiClient> clientProvider) {
    return new LocalRepositoryFactory(module, dataSourceProvider, clientProvider);
  }

  /**
   * Static, so it can run without a factory instance. The FeedView passed here need not be the
   * module's own.
   */
  public static FeedPresenter provideLocalRepository(LocalApiModule instance, FeedView dataSource,
                                                     LocalApiClient client) {
    return Preconditions.checkNotNullFromProvides(instance.createLocalRepository(dataSource, client));
  }
}
