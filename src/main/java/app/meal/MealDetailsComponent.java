/*
 * Builds the object graph for the meal details screen and injects it into MealDetailsActivity. The
 * builder collects the required modules and creates the component. initialize then wires a chain
 * of providers from those modules, each wrapped in DoubleCheck so that it creates its object once
 * and returns that same instance on later calls within this component. inject takes the config,
 * preferences and repository from those providers and sets them on the activity.
 */
package app.meal;

import android.content.Context;

import app.meal.request.GroceryRequest;
import app.program.di.ProgramLocalSourceFactory;
import app.program.di.ProgramModule;
import app.program.di.ProgramRemoteSourceFactory;
import app.program.di.ProgramSourceProviderFactory;

import config.ApiConfig;

import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.PreferencesModule;
import app.di.module.RequestBuilderModule;
import app.di.module.ServiceModule;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import storage.PreferencesManager;

import base.BaseActivityMembersInjector;


import programdata.ProgramLocalSource;
import programdata.ProgramRepository;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import us.obvetra.app.meal.ui.activities.MealDetailsActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MealDetailsComponent {

    /**
     * Each builder yields a separate component, so objects cached in one are not shared with
     * another.
     */
    public static MealDetailsComponentBuilder newBuilder() {
        return new MealDetailsComponentBuilder();
    }

    private static final class MealDetailsComponentImpl implements MealDetailsInjector {

        private final MealDetailsComponentImpl self = this;
        private Provider<Context> contextProvider;
        /**
         * Holds the GroceryRequest built through ProgramRemoteSourceFactory, which the repository
         * provider takes as its remote source.
         */
        private Provider<GroceryRequest> remoteSourceProvider;
        private Provider<ProgramRepository> repositoryProvider;
        private Provider<ProgramLocalSource> localSourceProvider;
        private Provider<PreferencesManager> preferencesProvider;
        private Provider<ApiConfig> configProvider;
        private Provider<Gson> gsonProvider;
        private Provider<OkHttpClient> httpClientProvider;
        private Provider<Request.Builder> requestBuilderProvider;

        /**
         * All providers are wired here, before the object is returned, so inject never sees an
         * unset field.
         */
        private MealDetailsComponentImpl(ProgramModule mealModule, NetworkModule networkModule,
                                         ActivityModule appModule) {

            initialize(mealModule, networkModule, appModule);
        }

        private void initialize(final ProgramModule mealModule, final NetworkModule networkModule, final ActivityModule appModule) {

            // Order matters: each provider is built from fields assigned above it, for example
            // preferences need context and the repository needs both sources. Moving a
            // line above its inputs would pass null.
            this.configProvider = DoubleCheck.provider(ContextModule.provideApiConfig(appModule));
            this.contextProvider = DoubleCheck.provider(ServiceModule.provideContext(appModule));
            this.preferencesProvider = DoubleCheck.provider(PreferencesModule.providePreferences(appModule, contextProvider));
            this.localSourceProvider = DoubleCheck.provider(ProgramLocalSourceFactory.create(mealModule));
            this.gsonProvider = DoubleCheck.provider(GsonModule.provideGson(networkModule));
            this.httpClientProvider = DoubleCheck.provider(OkHttpModule.provideOkHttpClient(networkModule));
            this.requestBuilderProvider = DoubleCheck.provider(RequestBuilderModule.provideRequestBuilder(networkModule));
            // The remote source combines the meal module with the JSON, HTTP client, request
            // builder and config providers, all four assigned just above.
            this.remoteSourceProvider = DoubleCheck.provider(ProgramRemoteSourceFactory.create(mealModule, gsonProvider, httpClientProvider, requestBuilderProvider, configProvider));
            // DoubleCheck delays each get() on the wrapped provider until the repository is first
            // requested, which happens in injectActivity.
            this.repositoryProvider = DoubleCheck.provider(ProgramSourceProviderFactory.create(mealModule, localSourceProvider, remoteSourceProvider));
        }

        @CanIgnoreReturnValue
        private MealDetailsActivity injectActivity(MealDetailsActivity activity) {

            // Each get() here returns the instance cached in this component, so repeated
            // injections share one config, one preferences object and one repository.
            BaseActivityMembersInjector.injectConfig(activity, configProvider.get());
            BaseActivityMembersInjector.injectPreferences(activity, preferencesProvider.get());
            // The activity's presenter is the program repository.
            meal.listener.MealDetailsInjector.injectPresenter(activity, repositoryProvider.get());
            return activity;
        }

        @Override
        public void inject(MealDetailsActivity activity) {

            injectActivity(activity);
        }
    }

    public static final class MealDetailsComponentBuilder {

        private ProgramModule mealModule;

        private NetworkModule networkModule;

        private ActivityModule appModule;

        private MealDetailsComponentBuilder() {
        }

        /**
         * A null module fails here with a NullPointerException, not later in build().
         */
        public MealDetailsComponentBuilder setMealModule(ProgramModule mealModule) {

            this.mealModule = Preconditions.checkNotNull(mealModule);
            return this;
        }

        public MealDetailsComponentBuilder setAppModule(ActivityModule appModule) {

            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Both the meal module and the app module must have been set, or checkBuilderRequirement
         * throws an IllegalStateException that names the missing module class.
         */
        public MealDetailsInjector build() {

            Preconditions.checkBuilderRequirement(mealModule, ProgramModule.class);
            // The builder has no setter for the network module, so build always creates a default
            // NetworkModule.
            if (networkModule == null) {

                networkModule = new NetworkModule();
            }
            Preconditions.checkBuilderRequirement(appModule, ActivityModule.class);
            return new MealDetailsComponentImpl(mealModule, networkModule, appModule);
        }
    }
}
