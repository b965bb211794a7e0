/*
 * Provider that builds a FeedPresenter on each get(). It takes a FeedView from one provider and a
 * LocalApiClient from another, then asks LocalApiModule.createLocalRepository to wrap them.
 * Nothing is cached, so each call creates a new presenter, while the view and client are whatever
 * those providers return.
 */
package app.di.api;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import apiclient.LocalApiClient;
import feed.FeedPresenter;
import feed.FeedView;

public final class LocalRepositoryFactory implements Provider<FeedPresenter> {
  private final LocalApiModule module;

  private final Provider<FeedView> viewProvider;

  private final Provider<LocalApiClient> clientProvider;

  public LocalRepositoryFactory(LocalApiModule module,
                                Provider<FeedView> viewProvider,
                                Provider<LocalApiClient> clientProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public FeedPresenter get() {
    // The view provider is asked before the client provider.
    return provideLocalRepository(module, viewProvider.get(), clientProvider.get());
  }

  public static LocalRepositoryFactory create(LocalApiModule module, Provider<FeedView> viewProvider,
                                              Provider<LocalApiClient> clientProvider) {
    return new LocalRepositoryFactory(module, viewProvider, clientProvider);
  }

  public static FeedPresenter provideLocalRepository(LocalApiModule instance, FeedView view,
                                                     LocalApiClient client) {
    // A null result from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.createLocalRepository(view, client));
  }
}
