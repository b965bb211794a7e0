/*
 * Builds the object graph that injects NutritionProgramTaskActivity. The Builder collects the
 * nutrition and activity modules and creates the network module itself. build passes all three to
 * NutritionComponentImpl, whose constructor wires every provider once. Each provider is wrapped in
 * DoubleCheck, so each dependency is created at most once per component and then shared. inject
 * pulls config, preferences and the use case from those providers into the activity.
 */
package app.nutrition.di;

import android.content.Context;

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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nutritionapi.NutritionPresenter;

import nutritionmodule.NutritionModule;
import nutritionmodule.NutritionPresenterModule;
import nutritionmodule.NutritionRepositoryModule;
import nutritionmodule.NutritionUseCaseModule;

import nutritiondomain.NutritionRepository;
import nutritiondomain.NutritionUseCase;

import app.nutrition.injection.NutritionProgramTaskInjector;

import base.BaseActivityMembersInjector;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import us.obvetra.app.nutritionTask.ui.activities.NutritionProgramTaskActivity;

public final class DaggerNutritionComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private NutritionModule nutritionModule;
        private NetworkModule networkModule;
        private ActivityModule appModule;

        private Builder() {
        }

        /**
         * Fails unless setNutritionModule and setAppModule were both called first; the two setters
         * may be called in either order.
         */
        public NutritionInjector build() {
            Preconditions.checkBuilderRequirement(nutritionModule, NutritionModule.class);
            // Builder has no setter for this module, so build always creates a fresh
            // NetworkModule.
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }
            Preconditions.checkBuilderRequirement(appModule, ActivityModule.class);
            return new NutritionComponentImpl(nutritionModule, networkModule, appModule);
        }

        public Builder setNutritionModule(NutritionModule nutritionModule) {
            // Null is rejected at the setter, before build runs.
            this.nutritionModule = Preconditions.checkNotNull(nutritionModule);
            return this;
        }

        public Builder setAppModule(ActivityModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }

    private static final class NutritionComponentImpl implements NutritionInjector {
        private final NutritionComponentImpl instance = this;
        private Provider<ApiConfig> configProvider;
        private Provider<PreferencesManager> preferencesProvider;
        private Provider<NutritionRepository> repositoryProvider;
        private Provider<Gson> gsonProvider;
        private Provider<OkHttpClient> okHttpProvider;
        private Provider<Request.Builder> requestBuilderProvider;
        private Provider<NutritionPresenter> presenterProvider;
        private Provider<NutritionUseCase> useCaseProvider;
        private Provider<Context> contextProvider;

        /**
         * Only wires providers; no dependency is created until an injection calls get().
         */
        private NutritionComponentImpl(NutritionModule nutritionModule, NetworkModule networkModule, ActivityModule appModule) {

            initialize(nutritionModule, networkModule, appModule);

        }

        private void initialize(NutritionModule nutritionModule, NetworkModule networkModule, ActivityModule appModule) {
            this.configProvider = DoubleCheck.provider(ContextModule.provideApiConfig(appModule));
            this.contextProvider = DoubleCheck.provider(ServiceModule.provideContext(appModule));
            // contextProvider must already be assigned, since the preferences factory reads it.
            this.preferencesProvider = DoubleCheck.provider(PreferencesModule.providePreferences(appModule, contextProvider));
            this.repositoryProvider = DoubleCheck.provider(NutritionRepositoryModule.provide(nutritionModule));
            this.gsonProvider = DoubleCheck.provider(GsonModule.provideGson(networkModule));
            this.okHttpProvider = DoubleCheck.provider(OkHttpModule.provideOkHttpClient(networkModule));

            requestBuilderProvider = DoubleCheck.provider(RequestBuilderModule.provideRequestBuilder(networkModule));
            // Gson, OkHttp, request builder and config providers must exist before this line.
            presenterProvider = DoubleCheck.provider(NutritionPresenterModule.provide(nutritionModule, gsonProvider, okHttpProvider, requestBuilderProvider, configProvider));
            // Assigned last because it needs both the repository and presenter providers; the
            // presenter reaches the activity only through this use case.
            useCaseProvider = DoubleCheck.provider(NutritionUseCaseModule.provide(nutritionModule, repositoryProvider, presenterProvider));

        }

        @CanIgnoreReturnValue
        private NutritionProgramTaskActivity injectActivity(NutritionProgramTaskActivity instance) {
            // Each get() returns the component's single instance, so every activity injected by
            // one component shares the same config, preferences and use case.
            BaseActivityMembersInjector.injectConfig(instance, configProvider.get());
            BaseActivityMembersInjector.injectPreferences(instance, preferencesProvider.get());
            // The presenter slot is filled with the use case, not with the presenter provider's
            // value.
            NutritionProgramTaskInjector.injectPresenter(instance, useCaseProvider.get());
            return instance;
        }

        @Override
        public void inject(NutritionProgramTaskActivity activity) {
            injectActivity(activity);

        }
    }
}
