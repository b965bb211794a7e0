/*
 * Wires a PhotoQuestionFragment to a PhotoUploadPresenter using Dagger's runtime helpers. A caller
 * gets a builder, sets the PhotoModule and ActivityModule, and calls build, which returns a
 * PhotoInjector backed by the private implementation. That implementation creates one memoizing
 * provider per binding, in dependency order: the view, Gson, OkHttpClient, Request.Builder and
 * ApiConfig feed the PhotoInteractor, and the view plus the interactor feed the presenter. No
 * object behind these providers exists until inject first asks for the presenter.
 */
package app.injection;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.RequestBuilderModule;

import config.ApiConfig;

import modules.PhotoContextModule;
import modules.PhotoHandlerModule;
import modules.PhotoModule;
import modules.PhotoServiceModule;

import app.questionnaire.PhotoQuestionFragment;
import app.questionnaire.PhotoFragmentInjector;

import interactor.PhotoInteractor;

import app.photo.PhotoUploadPresenter;
import app.photo.PhotoView;

/**
 * Builds the object graph that gives a PhotoQuestionFragment its presenter. Each injector holds its
 * own set of single instances.
 */
public final class PhotoComponent {
  /**
   * Every call returns a new builder with no modules set.
   */
  public static PhotoComponentBuilder builder() {

    return new PhotoComponentBuilder();
  }

  /**
   * Both setters reject null with a NullPointerException at once and return the builder, so calls
   * can be chained before build.
   */
  public static final class PhotoComponentBuilder {
    private PhotoModule photoModule;

    /**
     * No setter exists for this field, so build always fills it with a default NetworkModule.
     */
    private NetworkModule networkModule;

    private ActivityModule utilModule;

    private PhotoComponentBuilder() {
    }

    public PhotoComponentBuilder setPhotoModule(PhotoModule photoModule) {
      this.photoModule = Preconditions.checkNotNull(photoModule);
      return this;
    }

    public PhotoComponentBuilder setUtilModule(ActivityModule utilModule) {
      this.utilModule = Preconditions.checkNotNull(utilModule);
      return this;
    }

    /**
     * Throws IllegalStateException if either required module was never set. A second build on the
     * same builder reuses the same module objects, including the NetworkModule made the first
     * time, yet returns a separate component whose providers cache their own instances.
     */
    public PhotoInjector build() {
      Preconditions.checkBuilderRequirement(photoModule, PhotoModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      Preconditions.checkBuilderRequirement(utilModule, ActivityModule.class);
      return new PhotoComponentImpl(photoModule, networkModule, utilModule);
    }
  }

  private static final class PhotoComponentImpl implements PhotoInjector {
    private final PhotoComponentImpl photoComponentImpl = this;

    private Provider<PhotoView> viewProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Request.Builder> provideRequestBuilderProvider;

    private Provider<ApiConfig> configProvider;

    private Provider<PhotoInteractor> providePhotoServiceProvider;

    private Provider<PhotoUploadPresenter> providePhotoHandlerProvider;

    private PhotoComponentImpl(PhotoModule photoModuleParam, NetworkModule networkModuleParam,
        ActivityModule utilModuleParam) {

      initialize(photoModuleParam, networkModuleParam, utilModuleParam);
    }

    /**
     * Each DoubleCheck wrapper calls its factory once, on the first get, and returns that object
     * afterward, so each binding is a single instance within this component. Providers are passed
     * into later factories, so every field must be assigned before the line that hands it on.
     */
    private void initialize(final PhotoModule photoModuleParam,
        final NetworkModule networkModuleParam, final ActivityModule utilModuleParam) {
      this.viewProvider = DoubleCheck.provider(PhotoContextModule.provideView(photoModuleParam));
      this.provideGsonProvider = DoubleCheck.provider(GsonModule.provideGson(networkModuleParam));
      this.provideOkHttpClientProvider = DoubleCheck.provider(OkHttpModule.provideOkHttpClient(networkModuleParam));
      this.provideRequestBuilderProvider = DoubleCheck.provider(RequestBuilderModule.provideRequestBuilder(networkModuleParam));
      this.configProvider = DoubleCheck.provider(ContextModule.provideApiConfig(utilModuleParam));
      this.providePhotoServiceProvider = DoubleCheck.provider(PhotoServiceModule.providePhotoService(photoModuleParam, provideGsonProvider, provideOkHttpClientProvider, provideRequestBuilderProvider, configProvider));
      // Needs the PhotoView binding and the service above, so it must be last.
      this.providePhotoHandlerProvider = DoubleCheck.provider(PhotoHandlerModule.providePhotoHandler(photoModuleParam, viewProvider, providePhotoServiceProvider));
    }

    /**
     * The first call builds the whole chain. Later calls on the same component inject the same
     * PhotoUploadPresenter.
     */
    @CanIgnoreReturnValue
    private PhotoQuestionFragment injectPhotoScreen(PhotoQuestionFragment instance) {
      PhotoFragmentInjector.injectPresenter(instance, providePhotoHandlerProvider.get());
      return instance;
    }

    @Override
    public void inject(PhotoQuestionFragment activity) {
      // The private helper returns the fragment only for chaining; this public method discards it.
      injectPhotoScreen(activity);
    }
  }
}
