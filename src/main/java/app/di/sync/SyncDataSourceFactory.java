/*
 * Provider that on each get() returns the ProfileListener stored in its SyncModule, the same
 * object every time. A null stored listener makes checkNotNullFromProvides throw
 * NullPointerException.
 */
package app.di.sync;

import app.profile.ProfileListener;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SyncDataSourceFactory implements Provider<ProfileListener> {
  private final SyncModule module;

  public SyncDataSourceFactory(SyncModule module) {
    this.module = module;
  }

  @Override
  public ProfileListener get() {
    return provideDataSource(module);
  }

  public static SyncDataSourceFactory create(SyncModule module) {
    return new SyncDataSourceFactory(module);
  }

  public static ProfileListener provideDataSource(SyncModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getDataSource());
  }
}
