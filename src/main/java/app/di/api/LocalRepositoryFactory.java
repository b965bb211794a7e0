package app.di.api;

import i5.a_2;
import q4.b_2;
import apiclient.LocalApiClient;
import feed.FeedPresenter;
import feed.FeedView;

/**
 * Each get() asks both providers again and builds a new LocalRepositoryImpl, typed as
 * FeedPresenter, through the module.
 */
public final class LocalRepositoryFactory implements a_2 {
  private final LocalApiModule module;

  private final a_2<FeedView> dataSourceProvider;

  private final a_2<LocalApiClient> clientProvider;

  public LocalRepositoryFactory(LocalApiModule module,
                                a_2<FeedView> dataSourceProvider,
                                a_2<LocalApiClient> clientProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public FeedPresenter get() {
    return provideLocalRepository(module, dataSourceProvider.get(), clientProvider.get());
  }

  public static LocalRepositoryFactory create(LocalApiModule module, a_2<FeedView> dataSourceProvider,
                                              a_2<LocalApiClient> clientProvider) {
    return new LocalRepositoryFactory(module, dataSourceProvider, clientProvider);
  }

  /**
   * Static, so it can run without a factory instance. The FeedView passed here need not be the
   * module's own.
   */
  public static FeedPresenter provideLocalRepository(LocalApiModule instance, FeedView dataSource,
                                                     LocalApiClient client) {
    return b_2.c(instance.createLocalRepository(dataSource, client));
  }
}
