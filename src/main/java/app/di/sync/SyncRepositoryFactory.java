package app.di.sync;

import syncrepository.SyncDataSource;
import syncrepository.SyncRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import syncapi.SyncApiClient;

/**
 * Each get() asks both providers again and builds a fresh sync repository through the module.
 */
public final class SyncRepositoryFactory implements Provider<SyncRepository> {
  private final SyncModule module;

  private final Provider<SyncDataSource> dataSourceProvider;

  private final Provider<SyncApiClient> clientProvider;

  public SyncRepositoryFactory(SyncModule module, Provider<SyncDataSource> dataSourceProvider,
      Provider<SyncApiClient> clientProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public SyncRepository get() {
    return provideRepository(module, dataSourceProvider.get(), clientProvider.get());
  }

  public static SyncRepositoryFactory create(SyncModule module,
      Provider<SyncDataSource> dataSourceProvider, Provider<SyncApiClient> clientProvider) {
    return new SyncRepositoryFactory(module, dataSourceProvider, clientProvider);
  }

  /**
   * Static, so a repository can be built without a factory instance. The arguments go straight to
   * the module.
   */
  public static SyncRepository provideRepository(SyncModule instance, SyncDataSource dataSource,
      SyncApiClient client) {
    return Preconditions.checkNotNullFromProvides(instance.createRepository(dataSource, client));
  }
}
