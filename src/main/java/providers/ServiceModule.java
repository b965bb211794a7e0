/*
 * Supplies the presenter, repository and stored ProfileView that the provider factories in this
 * package request.
 */
package providers;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import config.ApiConfig;

import account.ProfilePresenter;
import account.ProfilePresenterImpl;
import account.ProfileView;

import repository.NotificationsRepository;

public class ServiceModule {

  /**
   * Set only in the constructor; provideRepository returns this same object on every call.
   */
  private ProfileView repository;

  public ServiceModule(ProfileView repository) {
    this.repository = repository;
  }

  /**
   * The repository parameter shadows the field, so the presenter receives the argument, not the
   * stored ProfileView.
   */
  ProfilePresenter providePresenter(
      ProfileView repository,
      NotificationsRepository api) {
    return new ProfilePresenterImpl(repository, api);
  }

  NotificationsRepository provideApi(
      Gson gson,
      OkHttpClient client,
      Request.Builder request,
      ApiConfig apiConfig) {
    return new NotificationsRepository(gson, client, request, apiConfig);
  }

  ProfileView provideRepository() {
    return repository;
  }

}
