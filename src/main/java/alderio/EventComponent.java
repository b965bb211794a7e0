/*
 * Wires the object graph that gives an Event its EventActions handler. A builder collects the
 * event module and the activity module and creates a NetworkModule itself. The component then
 * links providers so that Gson, the HTTP client and the request builder from the network module,
 * together with the config from the activity module, build the EventRepository. The repository and
 * the EventView build the handler. Each provider is wrapped by DoubleCheck, which gives one lazily
 * created instance per component.
 */
package alderio;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import screens.Event;
import screens.EventMembersInjector;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import featuremodules.EventActionsFactory;
import featuremodules.EventModule;
import featuremodules.EventRepositoryFactory;
import featuremodules.EventViewFactory;

import config.ApiConfig;
import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.RequestBuilderModule;

import event.EventActions;
import event.EventView;

import repository.EventRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EventComponent {

  public static EventComponent.Builder builder() {
    return new EventComponent.Builder();
  }

  public static final class Builder {
    private EventModule eventModule;

    private ActivityModule appModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    public EventComponent.Builder setEventModule(EventModule eventModule) {
      // A null module fails here with a NullPointerException instead of passing through to build.
      this.eventModule = Preconditions.checkNotNull(eventModule);
      return this;
    }

    public EventComponent.Builder setAppModule(ActivityModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public EventInjector build() {
      // build throws IllegalStateException if setEventModule or setAppModule was skipped.
      Preconditions.checkBuilderRequirement(eventModule, EventModule.class);
      // No setter exists for networkModule, so it is always null here and a new NetworkModule is
      // created for each component.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      Preconditions.checkBuilderRequirement(appModule, ActivityModule.class);
      return new EventComponent.EventComponentImpl(eventModule, networkModule, appModule);
    }
  }

  private static final class EventComponentImpl implements EventInjector {
    private final EventComponent.EventComponentImpl self = this;

    private Provider<Gson> gsonProvider;

    /**
     * Provides the EventActions that injectEvent sets on each Event, made from viewProvider and
     * repositoryProvider.
     */
    private Provider<EventActions> handlerProvider;

    /**
     * Provides the EventView from the event module; within this component it is only passed to the
     * handler factory.
     */
    private Provider<EventView> viewProvider;

    private Provider<EventRepository> repositoryProvider;

    private Provider<OkHttpClient> httpClientProvider;

    private Provider<Request.Builder> requestBuilderProvider;

    private Provider<ApiConfig> configProvider;

    private EventComponentImpl(EventModule eventModule, NetworkModule networkModule,
                                     ActivityModule appModule) {

      initialize(eventModule, networkModule, appModule);
    }

    /**
     * Each factory receives the fields' current values, so every input must be assigned first.
     * repositoryProvider needs the gson, client, request builder and config providers, and
     * handlerProvider needs viewProvider and repositoryProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final EventModule eventModule,
        final NetworkModule networkModule, final ActivityModule appModule) {
      this.viewProvider = DoubleCheck.provider(EventViewFactory.create(eventModule));
      this.gsonProvider = DoubleCheck.provider(GsonModule.provideGson(networkModule));
      this.httpClientProvider = DoubleCheck.provider(OkHttpModule.provideOkHttpClient(networkModule));
      this.requestBuilderProvider = DoubleCheck.provider(RequestBuilderModule.provideRequestBuilder(networkModule));
      this.configProvider = DoubleCheck.provider(ContextModule.provideApiConfig(appModule));
      // Receives providers rather than built objects, so the repository's network dependencies are
      // resolved only when the repository itself is first requested.
      this.repositoryProvider = DoubleCheck.provider(EventRepositoryFactory.create(eventModule, gsonProvider, httpClientProvider, requestBuilderProvider, configProvider));
      this.handlerProvider = DoubleCheck.provider(EventActionsFactory.create(eventModule, viewProvider, repositoryProvider));
    }

    @Override
    public void inject(Event request) {
      injectEvent(request);
    }

    @CanIgnoreReturnValue
    private Event injectEvent(Event instance) {
      // Because the handler provider is scoped, repeated inject calls on one component hand every
      // Event the same EventActions instance.
      EventMembersInjector.injectHandler(instance, handlerProvider.get());
      return instance;
    }
  }
}
