package app.di.api;

import i5.a_2;
import q4.b_2;
import repository.DataSource;
import repository.Repository;
import apiclient.RemoteApiClient;

/**
 * Each get() asks both providers again and builds a fresh repository through the module.
 */
public final class RepositoryFactory implements a_2 {
  private final ApiModule module;

  private final a_2<DataSource> dataSourceProvider;

  private final a_2<RemoteApiClient> clientProvider;

  public RepositoryFactory(ApiModule module, a_2<DataSource> dataSourceProvider,
      a_2<RemoteApiClient> clientProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Repository get() {
    return provideRepository(module, dataSourceProvider.get(), clientProvider.get());
  }

  public static RepositoryFactory create(ApiModule module,
      a_2<DataSource> dataSourceProvider, a_2<RemoteApiClient> clientProvider) {
    return new RepositoryFactory(module, dataSourceProvider, clientProvider);
  }

  /**
   * Static, so a repository can be built without a factory instance. The arguments go straight to
   * the module.
   */
  public static Repository provideRepository(ApiModule instance, DataSource dataSource,
      RemoteApiClient client) {
    return b_2.c(instance.createRepository(dataSource, client));
  }
}
