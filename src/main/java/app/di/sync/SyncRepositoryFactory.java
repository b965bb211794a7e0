package app.di.sync;

import syncrepository.SyncDataSource;
import syncrepository.SyncRepository;
import i5.a_2;
import q4.b_2;
import syncapi.SyncApiClient;

/**
 * Each get() asks both providers again and builds a fresh sync repository through the module.
 */
public final class SyncRepositoryFactory implements a_2 {
  private final SyncModule module;

  private final a_2<SyncDataSource> dataSourceProvider;

  private final a_2<SyncApiClient> clientProvider;

  public SyncRepositoryFactory(SyncModule module, a_2<SyncDataSource> dataSourceProvider,
      a_2<SyncApiClient> clientProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public SyncRepository get() {
    return provideRepository(module, dataSourceProvider.get(), clientProvider.get());
  }

  public static SyncRepositoryFactory create(SyncModule module,
      a_2<SyncDataSource> dataSourceProvider, a_2<SyncApiClient> clientProvider) {
    return new SyncRepositoryFactory(module, dataSourceProvider, clientProvider);
  }

  /**
   * Static, so a repository can be built without a factory instance. The arguments go straight to
   * the module.
   */
  public static SyncRepository provideRepository(SyncModule instance, SyncDataSource dataSource,
      SyncApiClient client) {
    return b_2.c(instance.createRepository(dataSource, client));
  }
}
