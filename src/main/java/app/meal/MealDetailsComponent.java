package app.meal;

import android.content.Context;

import app.meal.request.GroceryRequest;
import app.program.di.ProgramLocalSourceFactory;
import app.program.di.ProgramModule;
import app.program.di.ProgramRemoteSourceFactory;
import app.program.di.ProgramSourceProviderFactory;

import config.ApiConfig;

import appmodule.ActivityModule;
import appmodule.ContextModule;
import appmodule.GsonModule;
import appmodule.NetworkModule;
import appmodule.OkHttpModule;
import appmodule.PreferencesModule;
import appmodule.RequestBuilderModule;
import appmodule.ServiceModule;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import storage.PreferencesManager;

import baseinjection.ActivityInjector;

import mealinjection.MealDetailsActivityInjector;

import programdata.LocalSource;
import programdata.ProgramRepository;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import us.obvetra.app.meal.ui.activities.MealDetailsActivity;

/**
 * Builds the injector that sets MealDetailsActivity's config, preferences and program repository.
 */
public final class MealDetailsComponent {

    public static MealDetailsComponentBuilder newBuilder() {
        return new MealDetailsComponentBuilder();
    }

    private static final class MealDetailsComponentImpl implements MealDetailsInjector {

        private final MealDetailsComponentImpl self = this;
        private i5.a_2<Context> contextProvider;
        private i5.a_2<GroceryRequest> serviceProvider;
        private i5.a_2<ProgramRepository> repositoryProvider;
        private i5.a_2<LocalSource> dataSourceProvider;
        private i5.a_2<PreferencesManager> storageProvider;
        private i5.a_2<ApiConfig> apiClientProvider;
        private i5.a_2<Gson> gsonProvider;
        private i5.a_2<OkHttpClient> httpClientProvider;
        private i5.a_2<Request.Builder> requestBuilderProvider;

        private MealDetailsComponentImpl(ProgramModule mealModule, NetworkModule networkModule,
                                         ActivityModule appModule) {

            initialize(mealModule, networkModule, appModule);
        }

        private void initialize(final ProgramModule mealModule, final NetworkModule networkModule, final ActivityModule appModule) {

            // Order matters: each provider is built from fields assigned above it, for example
            // storage needs context and the repository needs the data source and service. Moving a
            // line above its inputs would pass null.
            this.apiClientProvider = q4.a_2.a(ContextModule.provideApiClient(appModule));
            this.contextProvider = q4.a_2.a(ServiceModule.provideContext(appModule));
            this.storageProvider = q4.a_2.a(PreferencesModule.providePreferences(appModule, contextProvider));
            this.dataSourceProvider = q4.a_2.a(ProgramLocalSourceFactory.create(mealModule));
            this.gsonProvider = q4.a_2.a(GsonModule.provideGson(networkModule));
            this.httpClientProvider = q4.a_2.a(OkHttpModule.provideOkHttpClient(networkModule));
            this.requestBuilderProvider = q4.a_2.a(RequestBuilderModule.provideRequestBuilder(networkModule));
            // The remote source combines Gson, the OkHttp client and request builder from the
            // network module with ApiConfig from the activity module.
            this.serviceProvider = q4.a_2.a(ProgramRemoteSourceFactory.create(mealModule, gsonProvider, httpClientProvider, requestBuilderProvider, apiClientProvider));
            this.repositoryProvider = q4.a_2.a(ProgramSourceProviderFactory.create(mealModule, dataSourceProvider, serviceProvider));
        }

        @CanIgnoreReturnValue
        private MealDetailsActivity injectActivity(MealDetailsActivity activity) {

            // Providers are read only at injection time; the constructor has already run
            // initialize.
            ActivityInjector.injectApiConfig(activity, apiClientProvider.get());
            ActivityInjector.injectPreferences(activity, storageProvider.get());
            // The activity's listener is set to the program repository.
            MealDetailsActivityInjector.setListener(activity, repositoryProvider.get());
            return activity;
        }

        @Override
        public void inject(MealDetailsActivity activity) {

            injectActivity(activity);
        }
    }

    /**
     * Only networkModule gets a default; mealModule and appModule come solely from their setters.
     */
    public static final class MealDetailsComponentBuilder {

        private ProgramModule mealModule;

        private NetworkModule networkModule;

        private ActivityModule appModule;

        private MealDetailsComponentBuilder() {
        }

        public MealDetailsComponentBuilder setMealModule(ProgramModule mealModule) {

            this.mealModule = q4.b_2.b(mealModule);
            return this;
        }

        public MealDetailsComponentBuilder setAppModule(ActivityModule appModule) {

            this.appModule = q4.b_2.b(appModule);
            return this;
        }

        public MealDetailsInjector build() {

            q4.b_2.a(mealModule, ProgramModule.class);
            // There is no setter for networkModule, so build always creates a new NetworkModule.
            if (networkModule == null) {

                networkModule = new NetworkModule();
            }
            q4.b_2.a(appModule, ActivityModule.class);
            return new MealDetailsComponentImpl(mealModule, networkModule, appModule);
        }
    }
}
