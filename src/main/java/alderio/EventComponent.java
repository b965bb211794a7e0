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
import core.ActivityModule;
import core.ContextModule_ProvideApiConfigFactory;
import core.GsonModule_ProvideGsonFactory;
import core.NetworkModule;
import core.OkHttpModule_ProvideOkHttpClientFactory;
import core.RequestBuilderModule_ProvideRequestBuilderFactory;

import event.EventActions;
import event.EventView;

import repository.EventRepository;

/**
 * Builds the object graph for Event. Only the EventActions handler is injected; the other
 * providers exist to construct it.
 */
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
      this.eventModule = q4.b_2.b(eventModule);
      return this;
    }

    public EventComponent.Builder setAppModule(ActivityModule appModule) {
      this.appModule = q4.b_2.b(appModule);
      return this;
    }

    /**
     * There is no setter for networkModule, so the first build creates one and later builds on the
     * same builder reuse it.
     */
    public EventInjector build() {
      q4.b_2.a(eventModule, EventModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      q4.b_2.a(appModule, ActivityModule.class);
      return new EventComponent.EventComponentImpl(eventModule, networkModule, appModule);
    }
  }

  private static final class EventComponentImpl implements EventInjector {
    private final EventComponent.EventComponentImpl self = this;

    private i5.a_2<Gson> gsonProvider;

    private i5.a_2<EventActions> handlerProvider;

    private i5.a_2<EventView> eventProvider;

    private i5.a_2<EventRepository> interceptorProvider;

    private i5.a_2<OkHttpClient> httpClientProvider;

    private i5.a_2<Request.Builder> requestBuilderProvider;

    private i5.a_2<ApiConfig> configProvider;

    private EventComponentImpl(EventModule eventModule, NetworkModule networkModule,
                                     ActivityModule appModule) {

      initialize(eventModule, networkModule, appModule);
    }

    /**
     * Each factory receives the fields' current values, so every input must be assigned first.
     * interceptorProvider needs the gson, client, request builder and config providers, and
     * handlerProvider needs eventProvider and interceptorProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final EventModule eventModule,
        final NetworkModule networkModule, final ActivityModule appModule) {
      this.eventProvider = q4.a_2.a(EventViewFactory.create(eventModule));
      this.gsonProvider = q4.a_2.a(GsonModule_ProvideGsonFactory.create(networkModule));
      this.httpClientProvider = q4.a_2.a(OkHttpModule_ProvideOkHttpClientFactory.create(networkModule));
      this.requestBuilderProvider = q4.a_2.a(RequestBuilderModule_ProvideRequestBuilderFactory.create(networkModule));
      this.configProvider = q4.a_2.a(ContextModule_ProvideApiConfigFactory.create(appModule));
      this.interceptorProvider = q4.a_2.a(EventRepositoryFactory.create(eventModule, gsonProvider, httpClientProvider, requestBuilderProvider, configProvider));
      this.handlerProvider = q4.a_2.a(EventActionsFactory.create(eventModule, eventProvider, interceptorProvider));
    }

    @Override
    public void inject(Event request) {
      injectEvent(request);
    }

    /**
     * Only the handler is set. It is fetched from the provider on every inject call.
     */
    @CanIgnoreReturnValue
    private Event injectEvent(Event instance) {
      EventMembersInjector.injectHandler(instance, handlerProvider.get());
      return instance;
    }
  }
}
