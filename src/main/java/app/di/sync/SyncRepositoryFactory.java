/*
 * Provider that builds a ProfileView on each get(). A ProfileListener and a ProfileRepository come
 * from their providers, and SyncModule.createRepository joins them into a new ProfilePresenter. No
 * result is cached between calls.
 */
package app.di.sync;

import app.profile.ProfileListener;
import app.profile.ProfileView;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import profilerepository.ProfileRepository;

public final class SyncRepositoryFactory implements Provider<ProfileView> {
  private final SyncModule module;

  private final Provider<ProfileListener> dataSourceProvider;

  private final Provider<ProfileRepository> clientProvider;

  public SyncRepositoryFactory(SyncModule module, Provider<ProfileListener> dataSourceProvider,
      Provider<ProfileRepository> clientProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ProfileView get() {
    // The listener provider is asked before the repository provider, each once per call.
    return provideRepository(module, dataSourceProvider.get(), clientProvider.get());
  }

  public static SyncRepositoryFactory create(SyncModule module,
      Provider<ProfileListener> dataSourceProvider, Provider<ProfileRepository> clientProvider) {
    return new SyncRepositoryFactory(module, dataSourceProvider, clientProvider);
  }

  public static ProfileView provideRepository(SyncModule instance, ProfileListener dataSource,
      ProfileRepository client) {
    // Throws NullPointerException if the module returns null, so callers never receive a null
    // view.
    return Preconditions.checkNotNullFromProvides(instance.createRepository(dataSource, client));
  }
}
