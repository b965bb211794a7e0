package component;

import android.content.Context;

import app.di.api.ApiModule;
import app.di.api.ClientFactory;
import app.di.api.DataSourceFactory;
import app.di.api.RepositoryFactory;

import apiclient.RemoteApiClient;

import base.BaseActivityMembersInjector;

import repository.DataSource;
import repository.Repository;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import config.ApiConfig;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.PreferencesModule;
import app.di.module.RequestBuilderModule;
import app.di.module.ServiceModule;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import storage.PreferencesManager;

import us.obvetra.app.feed.ui.activities.BlogActivity;
import us.obvetra.app.feed.ui.activities.BlogActivityMembers;

/**
 * Builds the object graph for BlogActivity. The builder collects an ApiModule and an
 * ActivityModule and supplies its own NetworkModule. The implementation wires DoubleCheck-wrapped
 * providers, so each dependency is created lazily and at most once per component. inject pulls
 * three values from these providers: the ApiConfig, the PreferencesManager and the Repository. It
 * sets the first two through BaseActivityMembersInjector and the repository through
 * BlogActivityMembers. Because of DoubleCheck, the config set on the activity is the same instance
 * the remote client is built with.
 */
public final class BlogComponent {
    public static BlogComponentBuilder builder() {
        return new BlogComponentBuilder();
    }

    public static final class BlogComponentBuilder {
        private ApiModule module;

        private NetworkModule networkModule;

        private ActivityModule appDependencies;

        private BlogComponentBuilder() {}

        /**
         * checkNotNull throws NullPointerException at once, so a null module never reaches build.
         */
        public BlogComponentBuilder setModule(ApiModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }


        /**
         * Rejects null immediately; this module is the source of the config, the context and the
         * preferences.
         */
        public BlogComponentBuilder setAppDependencies(ActivityModule appDependencies) {
            this.appDependencies = Preconditions.checkNotNull(appDependencies);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException if either setter was skipped.
         * networkModule is only assigned here, so every build gets a new NetworkModule.
         */
        public BlogInjector build() {
            Preconditions.checkBuilderRequirement(module, ApiModule.class);
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            Preconditions.checkBuilderRequirement(appDependencies, ActivityModule.class);
            return new BlogComponentImpl(module, networkModule, appDependencies);
        }
    }

    /**
     * One instance owns one set of singletons; activities injected through the same component
     * share the config, storage and repository.
     */
    private static final class BlogComponentImpl implements BlogInjector {
        private final BlogComponentImpl self = this;

        private Provider<ApiConfig> configProvider;

        private Provider<Context> context;

        private Provider<PreferencesManager> storage;

        private Provider<DataSource> dataSourceProvider;

        private Provider<Gson> gson;

        private Provider<OkHttpClient> httpClient;

        private Provider<Request.Builder> requestBuilder;

        private Provider<RemoteApiClient> clientProvider;

        private Provider<Repository> presenter;

        /**
         * Only wires providers; nothing is created until inject first calls get.
         */
        private BlogComponentImpl(ApiModule appModulei, NetworkModule networkModulei, ActivityModule appDependenciesi) {
            initialize(appModulei, networkModulei, appDependenciesi);
        }

        /**
         * Assignment order follows the dependencies. storage takes context, and clientProvider
         * takes gson, httpClient, requestBuilder and configProvider. presenter takes
         * dataSourceProvider and clientProvider.
         * Each provider must exist before the one built from it.
         */
        private void initialize(ApiModule appModulei, final NetworkModule networkModulei, final ActivityModule appDependenciesi) {
            this.configProvider = DoubleCheck.provider(ContextModule.provideApiConfig(appDependenciesi));
            // Wrapped once so that storage, and anything else asking for a context, shares one
            // Context instance.
            this.context = DoubleCheck.provider(ServiceModule.provideContext(appDependenciesi));
            // Takes the context provider itself, not its value, so the context is fetched only
            // when preferences are first needed.
            this.storage = DoubleCheck.provider(PreferencesModule.providePreferences(appDependenciesi, context));
            this.dataSourceProvider = DoubleCheck.provider(DataSourceFactory.create(appModulei));
            this.gson = DoubleCheck.provider(GsonModule.provideGson(networkModulei));
            this.httpClient = DoubleCheck.provider(OkHttpModule.provideOkHttpClient(networkModulei));
            this.requestBuilder = DoubleCheck.provider(RequestBuilderModule.provideRequestBuilder(networkModulei));
            // The remote client is built from the same configProvider later used in injection,
            // which ties the activity's config to the client's.
            this.clientProvider = DoubleCheck.provider(ClientFactory.create(appModulei, gson, httpClient, requestBuilder, configProvider));
            // The repository gets both the data source and the remote client as lazy providers;
            // its first get triggers creation of the whole network chain.
            this.presenter = DoubleCheck.provider(RepositoryFactory.create(appModulei, this.dataSourceProvider, this.clientProvider));
        }

        @Override
        public void inject(BlogActivity activity) {
            injectBlogActivity(activity);
        }

        @CanIgnoreReturnValue
        private BlogActivity injectBlogActivity(BlogActivity instance) {
            // DoubleCheck makes this the same ApiConfig instance that is handed to the client
            // factory.
            BaseActivityMembersInjector.injectConfig(instance, configProvider.get());
            // Calling storage.get also resolves context the first time, since the preferences are
            // built from it.
            BaseActivityMembersInjector.injectPreferences(instance, storage.get());
            // The same Repository object is returned for every activity injected by this
            // component.
            BlogActivityMembers.setPresenter(instance, presenter.get());
            return instance;
        }
    }
}
