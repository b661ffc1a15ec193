/*
 * Builds the app's object graph in the layout Hilt calls into: SingletonComponentImpl holds
 * app-wide objects, and nested classes build child components for the retained-activity, activity,
 * fragment, service and view model levels, each keeping the parent components it reads from. Each
 * level creates objects through one provider class whose integer id selects a switch case;
 * providers for shared objects are wrapped in DoubleCheck, so one instance is made on first get()
 * and reused within that component. Network objects span levels: two Retrofit stacks, one per
 * level, share a single ConnectivityInterceptor.
 */
package hilt.components;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.ads.AdManager;
import app.api.ApiClient;
import app.api.DefaultClient;
import app.network.ConnectivityInterceptor;
import app.network.JsonDataInterceptor;
import app.networking.RepositoryMain;
import app.networking.RepositoryPlayer;
import app.networking.RepositorySplash;

import retrofit2.converter.scalars.ScalarsConverterFactory;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import androidx.lifecycle.SavedStateHandle;
import dagger.internal.DoubleCheck;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.elvador.appinventer.helpers.PushService;
import com.elvador.appinventer.viewmodels.AdViewModel;
import com.elvador.appinventer.viewmodels.MainViewModel;
import com.elvador.appinventer.viewmodels.PlayerViewModel;
import com.elvador.appinventer.viewmodels.SearchViewModel;
import com.elvador.appinventer.viewmodels.SplashViewModel;
import com.elvador.appinventer.viewmodels.ViewModelPlayer;

import retrofit2.converter.gson.GsonConverterFactory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import java.util.Map;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import retrofit2.Retrofit;
import com.elvador.appinventer.App;

/**
 * Root component: the constructor sets up one memoizing provider per app-wide object, and every
 * child builder it returns receives this instance so child objects can reach those providers.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SingletonComponentImpl extends BaseActivityComponentFactory {
    // Source of the Application and its Context for every provider case that needs one; set once
    // in the constructor.
    public final ApplicationContextModule contextModule;
    public final SingletonComponentImpl self = this;
    // These provider fields are filled by the constructor and read back by the provider cases to
    // get their dependencies, so all of them must be set before the first get() on any of them.
    public Provider<SharedPreferences> sharedPreferencesProvider;
    public Provider<Gson> gsonProvider;
    public Provider<SimpleCache> simpleCacheProvider;
    public Provider<ConnectivityInterceptor> customInterceptorProvider;
    public Provider<JsonDataInterceptor> decryptionInterceptorProvider;
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<Retrofit> retrofitProvider;
    public Provider<ApiClient> clientProvider;

    // Nothing is built here: DoubleCheck.provider only wraps, so the first get() on each field
    // runs the matching SingletonProvider case and later calls return that same instance. The ids
    // do not follow field order (clientProvider is 3, okHttpClientProvider is 5), so a new field
    // must be given the id whose case builds its type.
    public SingletonComponentImpl(ApplicationContextModule contextModule) {
        this.contextModule = contextModule;
        this.sharedPreferencesProvider = DoubleCheck.provider(new SingletonProvider<>(self, 0));
        this.gsonProvider = DoubleCheck.provider(new SingletonProvider<>(self, 1));
        this.simpleCacheProvider = DoubleCheck.provider(new SingletonProvider<>(self, 2));
        this.customInterceptorProvider = DoubleCheck.provider(new SingletonProvider<>(self, 6));
        this.decryptionInterceptorProvider = DoubleCheck.provider(new SingletonProvider<>(self, 7));
        this.okHttpClientProvider = DoubleCheck.provider(new SingletonProvider<>(self, 5));
        this.retrofitProvider = DoubleCheck.provider(new SingletonProvider<>(self, 4));
        // Trace of a first clientProvider.get(): case 3 asks retrofitProvider (case 4), which asks
        // okHttpClientProvider (case 5), which asks the interceptor providers (cases 6 and 7);
        // every result is cached, so a later get() anywhere in that chain returns the stored
        // object.
        this.clientProvider = DoubleCheck.provider(new SingletonProvider<>(self, 3));
    }

    // Each call returns a new builder, so each build() yields a separate
    // ActivityRetainedComponentImpl with its own retained-level instances, while all of them share
    // this root's singletons.
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ViewModelComponentBuilder(self);
    }

    @Override
    public void injectApp() {
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder(self);
    }

    // Single factory for every app-wide object: the id picks the case, and dependencies are
    // fetched through the root's provider fields so they come from the cached instances instead of
    // being rebuilt.
    public static final class SingletonProvider<T> implements Provider<T> {
        public final SingletonComponentImpl singletonComponentImpl;
        /**
         * Must be 0 to 7; any other value makes get() throw AssertionError.
         */
        public final int id;

        public SingletonProvider(SingletonComponentImpl singletonComponentImpl, int id) {
            this.singletonComponentImpl = singletonComponentImpl;
            this.id = id;
        }

        @Override
        public T get() {
            switch (id) {
                case 0:
                    // Private SharedPreferences from the application context; through
                    // sharedPreferencesProvider this one object reaches AdManager, AdViewModel,
                    // both repositories built at the view model level and the push service.
                    SharedPreferences sharedPreferences = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.contextModule).getSharedPreferences("sip", Context.MODE_PRIVATE);
                    return (T) sharedPreferences;
                case 1:
                    return (T) new Gson();
                case 2:
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.contextModule);
                    // The evictor caps the cache at 100L * 1024 * 1024 = 104,857,600 bytes (100
                    // MiB), removing least recently used content beyond that; data lives in the
                    // app cache directory. ExoPlayer allows only one SimpleCache per directory at
                    // a time, so this object must stay behind the memoizing provider.
                    return (T) new SimpleCache(context.getCacheDir(),
                            new LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024), new StandaloneDatabaseProvider(context));
                case 3:
                    // ApiClient is a Retrofit proxy on the root Retrofit from case 4, so its calls
                    // use the Gson converter and both interceptors.
                    Retrofit retrofit = singletonComponentImpl.retrofitProvider.get();
                    Object apiClient = retrofit.create(ApiClient.class);
                    return (T) apiClient;
                case 4:
                    OkHttpClient okHttpClient = singletonComponentImpl.okHttpClientProvider.get();
                    Retrofit.Builder builder = new Retrofit.Builder();
                    // The base URL comes from App.getApiBaseUrl(), so the Application must be an
                    // App or the cast throws ClassCastException; Retrofit.Builder.baseUrl throws
                    // IllegalArgumentException for a URL it cannot parse or whose path does not
                    // end in a slash.
                    builder.baseUrl(((App) ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.contextModule)).getApiBaseUrl());
                    builder.client(okHttpClient);
                    // This Gson is created on the spot and is a different object from the one held
                    // by gsonProvider.
                    Gson gson = new Gson();
                    builder.addConverterFactory(GsonConverterFactory.create(gson));
                    return (T) builder.build();
                case 5:
                    ConnectivityInterceptor customInterceptor = singletonComponentImpl.customInterceptorProvider.get();
                    JsonDataInterceptor decryptionInterceptor = singletonComponentImpl.decryptionInterceptorProvider.get();
                    OkHttpClient.Builder builder1 = new OkHttpClient.Builder();
                    // OkHttp runs application interceptors in the order added, so
                    // ConnectivityInterceptor sees each request before JsonDataInterceptor, and
                    // responses pass back through them in reverse.
                    builder1.addInterceptor(customInterceptor);
                    builder1.addInterceptor(decryptionInterceptor);
                    return (T) builder1.build();
                case 6:
                    // Built once from the application context; the retained-level OkHttp client
                    // reuses this same instance.
                    return (T) new ConnectivityInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.contextModule));
                case 7:
                    return (T) new JsonDataInterceptor();
                default:
                    // Reached only for an id with no case, for example a provider constructed with
                    // 8.
                    throw new AssertionError(id);
            }
        }
    }

    // Retained-activity level: objects here are memoized per instance of this class, so view
    // models built under one instance share a single RepositoryMain, AdManager and DefaultClient.
    // It also carries a second network stack that differs from the root one in converter and
    // interceptors.
    public static final class ActivityRetainedComponentImpl extends BaseActivityRetainedComponent {
        public final SingletonComponentImpl singletonComponentImpl;
        public final ActivityRetainedComponentImpl self = this;

        /**
         * Raw type; getActivityRetainedLifecycle() casts the value it returns.
         */
        public Provider activityRetainedLifecycleProvider;
        public Provider<RepositoryMain> repositoryMainProvider;
        public Provider<AdManager> adManagerProvider;
        public Provider<OkHttpClient> customOkHttpClientProvider;
        public Provider<Retrofit> retrofitProvider;
        public Provider<DefaultClient> defaultClientProvider;

        public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponentImpl) {
            this.singletonComponentImpl = singletonComponentImpl;
            // Ids again differ from field order (defaultClientProvider is 3,
            // customOkHttpClientProvider is 5); wrapping is lazy, so nothing is built until a
            // get().
            this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedProvider<>(singletonComponentImpl, self, 0));
            this.repositoryMainProvider = DoubleCheck.provider(new ActivityRetainedProvider<>(singletonComponentImpl, self, 1));
            this.adManagerProvider = DoubleCheck.provider(new ActivityRetainedProvider<>(singletonComponentImpl, self, 2));
            this.customOkHttpClientProvider = DoubleCheck.provider(new ActivityRetainedProvider<>(singletonComponentImpl, self, 5));
            this.retrofitProvider = DoubleCheck.provider(new ActivityRetainedProvider<>(singletonComponentImpl, self, 4));
            this.defaultClientProvider = DoubleCheck.provider(new ActivityRetainedProvider<>(singletonComponentImpl, self, 3));
        }

        /**
         * Each call returns a new builder carrying both parents, so the activity component it
         * builds can reach root and retained objects.
         */
        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentImpl(singletonComponentImpl, self);
        }

        /**
         * The lifecycle object is memoized, so repeated calls on one retained component return the
         * same instance.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
        }

        /**
         * Factory for retained-level objects: root objects are read through singletonComponentImpl
         * and this level's objects through activityRetainedComponentImpl, so cached instances are
         * reused at both levels.
         */
        public static final class ActivityRetainedProvider<T> implements Provider<T> {
            public final SingletonComponentImpl singletonComponentImpl;
            public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            public final int id;

            public ActivityRetainedProvider(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
                this.singletonComponentImpl = singletonComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0:
                        return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                    case 1:
                        return (T) new RepositoryMain(
                                singletonComponentImpl.clientProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.contextModule));
                    case 2:
                        // AdManager is memoized at this level but built only from app-wide
                        // objects: the shared Gson, the application context and the shared
                        // preferences.
                        return (T) new AdManager(
                                singletonComponentImpl.gsonProvider.get(),
                                ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.contextModule), singletonComponentImpl.sharedPreferencesProvider.get());
                    case 3:
                        // DefaultClient is a proxy on this level's Retrofit from case 4, not the
                        // root one, so its calls use the scalars converter and only the
                        // connectivity interceptor.
                        Retrofit retrofit = activityRetainedComponentImpl.retrofitProvider.get();
                        Object client = retrofit.create(DefaultClient.class);
                        return (T) client;
                    case 4:
                        OkHttpClient okHttpClient = activityRetainedComponentImpl.customOkHttpClientProvider.get();
                        Retrofit.Builder builder = new Retrofit.Builder();
                        builder.baseUrl(((App) ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.contextModule)).getApiBaseUrl());
                        builder.client(okHttpClient);
                        // ScalarsConverterFactory converts bodies to and from String, primitives
                        // and boxed primitives, unlike the Gson converter of the root Retrofit;
                        // the base URL rule is the same as at the root.
                        builder.addConverterFactory(ScalarsConverterFactory.create());
                        return (T) builder.build();
                    case 5:
                        ConnectivityInterceptor customInterceptor = singletonComponentImpl.customInterceptorProvider.get();
                        // new OkHttpClient().newBuilder() starts from a default client's settings;
                        // only the shared root ConnectivityInterceptor is added, with no
                        // JsonDataInterceptor.
                        OkHttpClient.Builder builder1 = new OkHttpClient().newBuilder();
                        builder1.addInterceptor(customInterceptor);
                        return (T) builder1.build();
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    // Builder Hilt calls at the activity level: activity() stores the activity and returns this
    // for chaining, and build() passes on only the two parent components.
    public static final class ActivityComponentImpl implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        public final SingletonComponentImpl singletonComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        public Activity activity;

        public ActivityComponentImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.singletonComponentImpl = singletonComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public ActivityComponentImpl activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityComponentBuilder build() {
            return new ActivityComponentBuilder(singletonComponentImpl, activityRetainedComponentImpl);
        }
    }

    // Activity-level component: it supplies the default view model factory and the fragment-level
    // builder, keeping both parents for them.
    public static final class ActivityComponentBuilder extends BaseActivityComponent {
        public final SingletonComponentImpl singletonComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        public final ActivityComponentBuilder self = this;

        public ActivityComponentBuilder(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.singletonComponentImpl = singletonComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public void inject2() {
        }

        @Override
        public void inject() {
        }

        /**
         * Each call builds a new factory from the Application, the set of six view model class
         * names handled through Hilt, and a new ViewModelLifecycleBuilder bound to this activity's
         * retained component. This set must list exactly the keys of
         * ViewModelComponentImpl.getHiltViewModelMap(); both name the same six classes.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.contextModule);
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, ImmutableSet.copyOf(new String[]{
                    "com.elvador.appinventer.viewmodels.AdViewModel",
                    "com.elvador.appinventer.viewmodels.MainViewModel",
                    "com.elvador.appinventer.viewmodels.PlayerViewModel",
                    "com.elvador.appinventer.viewmodels.SearchViewModel",
                    "com.elvador.appinventer.viewmodels.SplashViewModel",
                    "com.elvador.appinventer.viewmodels.ViewModelPlayer"})
                    , new ViewModelLifecycleBuilder(singletonComponentImpl, activityRetainedComponentImpl));
        }

        /**
         * Each call returns a new fragment builder carrying all three ancestor components.
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new ServiceComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, self);
        }
    }

    // Fragment-level component built by ServiceComponentImpl.build(); it keeps only the activity
    // component and reuses its view model factory, so fragments see the same set of Hilt view
    // models.
    public static final class ApplicationComponentBuilder extends BaseSingletonComponent {
        public final ActivityComponentBuilder activityComponentBuilder;

        public ApplicationComponentBuilder(ActivityComponentBuilder activityComponentBuilder) {
            this.activityComponentBuilder = activityComponentBuilder;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityComponentBuilder.getHiltInternalFactoryFactory();
        }

        @Override
        public void onReady() {
        }

        @Override
        public void injectPlayback() {
        }

        @Override
        public void onAction() {
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void injectLoad() {
        }

        @Override
        public void onSearch() {
        }
    }

    // Builds the view model component for the saved state handle it is given.
    public static final class ViewModelLifecycleBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        /**
         * Holds the handle last passed in; build() reads it as is, so if savedStateHandle() was
         * never called, null goes to the component and on to PlayerViewModel.
         */
        public SavedStateHandle savedStateHandle;

        public final SingletonComponentImpl singletonComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public ViewModelLifecycleBuilder(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.singletonComponentImpl = singletonComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public ViewModelLifecycleBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
            this.savedStateHandle = savedStateHandle;
            return this;
        }

        /**
         * Each build() creates a new ViewModelComponentImpl, so repositories memoized there are
         * per view model component, while retained and root objects are shared.
         */
        @Override
        public ViewModelComponentImpl build() {
            return new ViewModelComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, savedStateHandle);
        }
    }

    // Fragment-level holder of all three parents and the fragment it builds for.
    public static final class ServiceComponentImpl implements FragmentComponentBuilder {
        public final SingletonComponentImpl singletonComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        public final ActivityComponentBuilder activityComponentBuilder;
        public Fragment service;

        public ServiceComponentImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentBuilder activityComponentBuilder) {
            this.singletonComponentImpl = singletonComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentBuilder = activityComponentBuilder;
        }

        @Override
        public ServiceComponentImpl fragment(Fragment fragment) {
            this.service = fragment;
            return this;
        }

        /**
         * Only the activity component is passed on; the fragment component reaches the root and
         * retained levels solely through it.
         */
        @Override
        public ApplicationComponentBuilder build() {
            return new ApplicationComponentBuilder(activityComponentBuilder);
        }
    }

    // Service-level builder: service() returns this without keeping the service, and build() makes
    // a PushServiceComponent tied only to the root.
    public static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        public final SingletonComponentImpl singletonComponentImpl;

        public ServiceComponentBuilder(SingletonComponentImpl singletonComponentImpl) {
            this.singletonComponentImpl = singletonComponentImpl;
        }

        @Override
        public ServiceComponentBuilder service(android.app.Service service) {
            return this;
        }

        @Override
        public PushServiceComponent build() {
            return new PushServiceComponent(singletonComponentImpl);
        }
    }

    public static final class PushServiceComponent extends BaseServiceComponent {
        public final SingletonComponentImpl singletonComponentImpl;

        public PushServiceComponent(SingletonComponentImpl singletonComponentImpl) {
            this.singletonComponentImpl = singletonComponentImpl;
        }

        /**
         * Gives the service the root's memoized SharedPreferences, so the service and the rest of
         * the app use one instance.
         */
        @Override
        public void injectPushService(PushService pushService) {
            pushService.preferences = singletonComponentImpl.sharedPreferencesProvider.get();
        }
    }

    // View model level: view model providers are plain, so each get() makes a new view model,
    // while RepositoryPlayer and RepositorySplash are wrapped in DoubleCheck and shared by all
    // view models built from one instance.
    public static final class ViewModelComponentImpl extends BaseViewModelComponent {
        /**
         * Handle supplied by ViewModelLifecycleBuilder; of the cases below, only PlayerViewModel
         * reads it.
         */
        public final SavedStateHandle savedStateHandle;
        public ViewModelProvider adViewModelProvider;
        public ViewModelProvider mainViewModelProvider;
        public Provider<RepositoryPlayer> repositoryPlayerProvider;
        public ViewModelProvider playerViewModelProvider;
        public ViewModelProvider searchViewModelProvider;
        public Provider<RepositorySplash> repositorySplashProvider;
        public ViewModelProvider splashViewModelProvider;
        public ViewModelProvider viewModelPlayerProvider;

        public ViewModelComponentImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandle) {
            this.savedStateHandle = savedStateHandle;
            // Ids map each field to its case below; splashViewModelProvider is 5 and
            // repositorySplashProvider 6, so the ids are not in assignment order.
            this.adViewModelProvider = new ViewModelProvider<>(singletonComponentImpl, activityRetainedComponentImpl, this, 0);
            this.mainViewModelProvider = new ViewModelProvider<>(singletonComponentImpl, activityRetainedComponentImpl, this, 1);
            this.playerViewModelProvider = new ViewModelProvider<>(singletonComponentImpl, activityRetainedComponentImpl, this, 2);
            this.repositoryPlayerProvider = DoubleCheck.provider(new ViewModelProvider<>(singletonComponentImpl, activityRetainedComponentImpl, this, 3));
            this.searchViewModelProvider = new ViewModelProvider<>(singletonComponentImpl, activityRetainedComponentImpl, this, 4);
            this.repositorySplashProvider = DoubleCheck.provider(new ViewModelProvider<>(singletonComponentImpl, activityRetainedComponentImpl, this, 6));
            this.splashViewModelProvider = new ViewModelProvider<>(singletonComponentImpl, activityRetainedComponentImpl, this, 5);
            this.viewModelPlayerProvider = new ViewModelProvider<>(singletonComponentImpl, activityRetainedComponentImpl, this, 7);
        }

        /**
         * Builds a new immutable map from class name to provider on each call; Guava's build()
         * throws IllegalArgumentException if a key is put twice, and the keys must match the name
         * set in ActivityComponentBuilder.getHiltInternalFactoryFactory().
         */
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            ImmutableMap.Builder<String, Provider<ViewModel>> builder = ImmutableMap.builder();
            builder.put("com.elvador.appinventer.viewmodels.AdViewModel", adViewModelProvider);
            builder.put("com.elvador.appinventer.viewmodels.MainViewModel", mainViewModelProvider);
            builder.put("com.elvador.appinventer.viewmodels.PlayerViewModel", playerViewModelProvider);
            builder.put("com.elvador.appinventer.viewmodels.SearchViewModel", searchViewModelProvider);
            builder.put("com.elvador.appinventer.viewmodels.SplashViewModel", splashViewModelProvider);
            builder.put("com.elvador.appinventer.viewmodels.ViewModelPlayer", viewModelPlayerProvider);
            return builder.build();
        }

        /**
         * Factory for view models and their repositories, reading dependencies from all three
         * levels through their providers.
         */
        public static final class ViewModelProvider<T> implements Provider<T> {
            public final SingletonComponentImpl singletonComponentImpl;
            public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            public final ViewModelComponentImpl viewModelComponentImpl;
            public final int id;

            public ViewModelProvider(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ViewModelComponentImpl viewModelComponentImpl, int id) {
                this.singletonComponentImpl = singletonComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.viewModelComponentImpl = viewModelComponentImpl;
                this.id = id;
            }

            @Override
            public T get() {
                switch (id) {
                    case 0:
                        // AdViewModel takes only root objects: the shared preferences, Gson and
                        // the 100 MiB media cache.
                        return (T) new AdViewModel(
                                singletonComponentImpl.sharedPreferencesProvider.get(),
                                singletonComponentImpl.gsonProvider.get(),
                                singletonComponentImpl.simpleCacheProvider.get());
                    case 1:
                        // MainViewModel here and SearchViewModel in case 4 receive the same
                        // RepositoryMain when built under one retained component.
                        return (T) new MainViewModel(activityRetainedComponentImpl.repositoryMainProvider.get(),
                                activityRetainedComponentImpl.adManagerProvider.get());
                    case 2:
                        // The repository comes from this component's memoized provider, so two
                        // PlayerViewModels built from one component share one RepositoryPlayer.
                        return (T) new PlayerViewModel(
                                viewModelComponentImpl.repositoryPlayerProvider.get(),
                                viewModelComponentImpl.savedStateHandle,
                                activityRetainedComponentImpl.adManagerProvider.get());
                    case 3:
                        // RepositoryPlayer gets both API clients: the root Gson-based ApiClient
                        // and the retained scalars-based DefaultClient.
                        return (T) new RepositoryPlayer(
                                singletonComponentImpl.clientProvider.get(),
                                activityRetainedComponentImpl.defaultClientProvider.get(),
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.contextModule),
                                singletonComponentImpl.gsonProvider.get(),
                                singletonComponentImpl.sharedPreferencesProvider.get());
                    case 4:
                        return (T) new SearchViewModel(activityRetainedComponentImpl.repositoryMainProvider.get());
                    case 5:
                        // Goes through the memoized repositorySplashProvider, which runs case 6
                        // once.
                        return (T) new SplashViewModel(viewModelComponentImpl.repositorySplashProvider.get());
                    case 6:
                        return (T) new RepositorySplash(
                                singletonComponentImpl.clientProvider.get(),
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.contextModule),
                                singletonComponentImpl.sharedPreferencesProvider.get(),
                                singletonComponentImpl.gsonProvider.get());
                    case 7:
                        // ViewModelPlayer takes no dependencies.
                        return (T) new ViewModelPlayer();
                    default:
                        // Thrown for an id with no case.
                        throw new AssertionError(id);
                }
            }
        }
    }

    // Builder returned by retainedComponentBuilder(): it takes no inputs, and each build() returns
    // a new ActivityRetainedComponentImpl on the same root.
    public static final class ViewModelComponentBuilder implements ActivityRetainedComponentBuilder {
        public final SingletonComponentImpl singletonComponentImpl;

        public ViewModelComponentBuilder(SingletonComponentImpl singletonComponentImpl) {
            this.singletonComponentImpl = singletonComponentImpl;
        }

        @Override
        public ActivityRetainedComponentImpl build() {
            return new ActivityRetainedComponentImpl(singletonComponentImpl);
        }
    }

}
