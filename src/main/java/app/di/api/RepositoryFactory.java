/*
 * Provider that builds a Repository on each get() by taking a DataSource and a RemoteApiClient
 * from their providers and passing both to ApiModule.createRepository. Each call makes a new
 * RepositoryImpl, while the source and client are whatever their providers supply.
 */
package app.di.api;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import repository.DataSource;
import repository.Repository;
import apiclient.RemoteApiClient;

public final class RepositoryFactory implements Provider<Repository> {
  private final ApiModule module;

  private final Provider<DataSource> dataSourceProvider;

  private final Provider<RemoteApiClient> clientProvider;

  public RepositoryFactory(ApiModule module, Provider<DataSource> dataSourceProvider,
      Provider<RemoteApiClient> clientProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Repository get() {
    // The DataSource provider is asked first, then the client provider.
    return provideRepository(module, dataSourceProvider.get(), clientProvider.get());
  }

  public static RepositoryFactory create(ApiModule module,
      Provider<DataSource> dataSourceProvider, Provider<RemoteApiClient> clientProvider) {
    return new RepositoryFactory(module, dataSourceProvider, clientProvider);
  }

  public static Repository provideRepository(ApiModule instance, DataSource dataSource,
      RemoteApiClient client) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.createRepository(dataSource, client));
  }
}
