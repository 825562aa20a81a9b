/*
 * Builds the app-wide dependency graph and injects the application, eight activity classes and
 * three fragment classes. The Builder takes an Application and an AppDatabaseModule, and
 * initialize turns them into a chain of providers: the Application feeds one AppDatabase, the
 * database feeds seven DAOs, each DAO feeds one ViewModel factory, and those seven factories go
 * into a class-keyed map behind one shared ViewModelFactory. inject(QuickPlayerApp) gives the
 * application a dispatching injector keyed by activity class. The activity subcomponents set the
 * activity's own fields, and seven of them add a dispatching injector for the three fragment
 * classes. Every subcomponent reads the root's fields, so initialize must finish before any
 * injection happens.
 */
package com.welsano.player.di;

import androidx.fragment.app.Fragment;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.welsano.player.QuickPlayerApp;
import com.welsano.player.QuickPlayerApp_MembersInjector;
import com.welsano.player.activities.BaseInjectActivity_MembersInjector;
import com.welsano.player.activities.LiveActivity;
import com.welsano.player.activities.LiveActivity_MembersInjector;
import com.welsano.player.activities.MainActivity;
import com.welsano.player.activities.MainActivity_MembersInjector;
import com.welsano.player.activities.MovieDetailsActivity;
import com.welsano.player.activities.SeriesDetailsActivity;
import com.welsano.player.activities.SettingsActivity;
import com.welsano.player.activities.SplashScreen;
import com.welsano.player.activities.SplashScreen_MembersInjector;
import com.welsano.player.activities.StreamsActivity;
import com.welsano.player.activities.StreamsActivity_MembersInjector;
import com.welsano.player.activities.VodActivity;
import com.welsano.player.database.AppDatabase;
import com.welsano.player.database.category.CategoryDao;
import com.welsano.player.database.category.CategoryViewModel;
import com.welsano.player.database.category.CategoryViewModelFactory;
import com.welsano.player.database.itemsettings.ItemSettingsBase;
import com.welsano.player.database.itemsettings.ItemSettingsViewModel;
import com.welsano.player.database.itemsettings.ItemSettingsViewModelFactory;
import com.welsano.player.database.live.LiveStreamBase;
import com.welsano.player.database.live.LiveStreamViewModel;
import com.welsano.player.database.live.LiveStreamViewModel_Factory;
import com.welsano.player.database.livecat.LiveCatDao;
import com.welsano.player.database.livecat.LiveCatViewModel;
import com.welsano.player.database.livecat.LiveCatViewModelFactory;
import com.welsano.player.database.movie.MovieViewModel;
import com.welsano.player.database.movie.MovieViewModel_Factory;
import com.welsano.player.database.movie.VodDao;
import com.welsano.player.database.series.SeriesDao;
import com.welsano.player.database.series.SeriesViewModel;
import com.welsano.player.database.series.SeriesViewModelFactory;
import com.welsano.player.database.vodcategory.VodCategoryDao;
import com.welsano.player.database.vodcategory.VodCategoryViewModel;
import com.welsano.player.database.vodcategory.VodCategoryViewModel_Factory;
import com.welsano.player.viewmodel.ViewModelFactory;
import com.welsano.player.viewmodel.ViewModelFactoryProvider;
import com.welsano.player.di2.AppDatabaseModule;
import com.welsano.player.di2.AppDatabaseModule_ProvideAppDatabaseFactory;
import com.welsano.player.di2.AppDatabaseModule_ProvideSeriesCategoryDaoFactory;
import com.welsano.player.di2.AppDatabaseModule_ProvideItemSettingsDaoFactory;
import com.welsano.player.di2.AppDatabaseModule_ProvideLiveCategoryDaoFactory;
import com.welsano.player.di2.AppDatabaseModule_ProvideLiveDaoFactory;
import com.welsano.player.di2.AppDatabaseModule_ProvideSeriesDaoFactory;
import com.welsano.player.di2.AppDatabaseModule_ProvideVodCategoryDaoFactory;
import com.welsano.player.di2.AppDatabaseModule_ProvideVodDaoFactory;
import com.welsano.player.di2.LiveActivityInjector;
import com.welsano.player.di2.MainActivityInjector;
import com.welsano.player.di2.MovieDetailsActivityInjector;
import com.welsano.player.di2.MoviesFragmentInjector;
import com.welsano.player.di2.OnDemandFragmentInjector;
import com.welsano.player.di2.SeriesDetailsActivityInjector;
import com.welsano.player.di2.SeriesFragmentInjector;
import com.welsano.player.di2.SettingsActivityInjector;
import com.welsano.player.di2.SplashScreenInjector;
import com.welsano.player.di2.StreamsActivityInjector;
import com.welsano.player.di2.VodActivityInjector;
import com.welsano.player.fragment.MoviesFragment;
import com.welsano.player.fragment.MoviesMembersInjector;
import com.welsano.player.fragment.OnDemandFragment;
import com.welsano.player.fragment.OnDemandMembersInjector;
import com.welsano.player.fragment.SeriesFragment;
import com.welsano.player.fragment.SeriesMembersInjector;

import java.util.Collections;
import java.util.Map;

/**
 * Root component. Its fields are written once in initialize and then only read, both by its own
 * methods and by the inner subcomponent classes through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements QuickPlayerAppComponent {
  /**
   * These three fragment builder providers are shared by all seven activity subcomponents that
   * build a fragment map, so a fragment is injected the same way whichever of those activities
   * hosts it.
   */
  private Provider<MoviesFragmentInjector.Builder>
      moviesFragmentSubcomponentBuilderProvider;

  private Provider<SeriesFragmentInjector.Builder>
      seriesFragmentSubcomponentBuilderProvider;

  private Provider<OnDemandFragmentInjector.Builder>
      onDemandFragmentSubcomponentBuilderProvider;

  /**
   * These eight activity builder providers are the values of activityInjectorMap, one per activity
   * class.
   */
  private Provider<MainActivityInjector.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<SplashScreenInjector.Builder>
      splashScreenSubcomponentBuilderProvider;

  private Provider<StreamsActivityInjector.Builder>
      streamsActivitySubcomponentBuilderProvider;

  private Provider<MovieDetailsActivityInjector.Builder>
      movieDetailsActivitySubcomponentBuilderProvider;

  private Provider<SeriesDetailsActivityInjector.Builder>
      seriesDetailsActivitySubcomponentBuilderProvider;

  private Provider<VodActivityInjector.Builder>
      vodActivitySubcomponentBuilderProvider;

  private Provider<LiveActivityInjector.Builder>
      liveActivitySubcomponentBuilderProvider;

  private Provider<SettingsActivityInjector.Builder>
      settingsActivitySubcomponentBuilderProvider;

  /**
   * Wraps the Application passed to the Builder, so every get returns that same object; it is the
   * only input to the database provider.
   */
  private Provider<Application> applicationProvider;

  /**
   * Wrapped in DoubleCheck, so the module's database factory runs at most once and every DAO below
   * comes from that single AppDatabase.
   */
  private Provider<AppDatabase> appDatabaseProvider;

  /**
   * Each DAO provider is also wrapped in DoubleCheck, giving one DAO instance per component that
   * every ViewModel built from it shares.
   */
  private Provider<LiveStreamBase> liveDaoProvider;

  /**
   * The ViewModel factories are not wrapped in DoubleCheck, so this component keeps no cached
   * ViewModel of its own; any reuse of a ViewModel is left to the ViewModelFactory and its
   * callers.
   */
  private LiveStreamViewModel_Factory liveStreamViewModelFactory;

  private Provider<LiveCatDao> liveCategoryDaoProvider;

  private LiveCatViewModelFactory liveCatViewModelFactory;

  private Provider<VodDao> vodDaoProvider;

  private MovieViewModel_Factory movieViewModelFactory;

  private Provider<VodCategoryDao> vodCategoryDaoProvider;

  private VodCategoryViewModel_Factory vodCategoryViewModelFactory;

  private Provider<SeriesDao> seriesDaoProvider;

  private SeriesViewModelFactory seriesViewModelFactory;

  private Provider<CategoryDao> seriesCategoryDaoProvider;

  private CategoryViewModelFactory categoryViewModelFactory;

  private Provider<ItemSettingsBase> itemSettingsDaoProvider;

  private ItemSettingsViewModelFactory itemSettingsViewModelFactory;

  /**
   * Maps each of the seven ViewModel classes to the provider that builds it;
   * ViewModelFactoryProvider looks up the requested class in this map.
   */
  private Provider<Map<Class<? extends ViewModel>,Provider<ViewModel>>>
      viewModelProvidersMap;

  /**
   * Wrapped in DoubleCheck, so every activity and fragment that receives a ViewModelFactory gets
   * the same instance, built on the first get.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Private, so the only way in is Builder.build, which has already checked that the application
   * and module were set.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder each call; nothing is shared between components made from separate
   * builders.
   */
  public static QuickPlayerAppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters for the database chain: each provider is created after the ones it takes as
   * arguments (application, then database, then DAO, then ViewModel factory, then map, then
   * ViewModelFactory). The activity and fragment builder providers only hold this component, so
   * their place in the sequence is free.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Every provider receives this component so it can reach the shared fields.
    this.mainActivitySubcomponentBuilderProvider =
        new MainActivityBuilderProvider(this);
    this.splashScreenSubcomponentBuilderProvider =
        new SplashScreenBuilderProvider(this);
    this.streamsActivitySubcomponentBuilderProvider =
        new StreamsActivityBuilderProvider(this);
    this.movieDetailsActivitySubcomponentBuilderProvider =
        new MovieDetailsActivityBuilderProvider(this);
    this.seriesDetailsActivitySubcomponentBuilderProvider =
        new SeriesDetailsActivityBuilderProvider(this);
    this.vodActivitySubcomponentBuilderProvider =
        new VodActivityBuilderProvider(this);
    this.liveActivitySubcomponentBuilderProvider =
        new LiveActivityBuilderProvider(this);
    this.settingsActivitySubcomponentBuilderProvider =
        new SettingsActivityBuilderProvider(this);
    // builder.application was checked non-null in Builder.build, so this provider never yields
    // null.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // builder.appModule is the module handed to setAppModule, since build rejects a component
    // whose module was never supplied.
    this.appDatabaseProvider = DoubleCheck.provider(AppDatabaseModule_ProvideAppDatabaseFactory.create(builder.appModule, applicationProvider));
    // Each of the seven DAO factories uses the same appModule and the same appDatabaseProvider, so
    // all DAOs read one database instance.
    this.liveDaoProvider = DoubleCheck.provider(AppDatabaseModule_ProvideLiveDaoFactory.create(builder.appModule, appDatabaseProvider));
    // Holds liveDaoProvider rather than a DAO, so the DAO is fetched only when a
    // LiveStreamViewModel is actually built.
    this.liveStreamViewModelFactory = LiveStreamViewModel_Factory.create(liveDaoProvider);
    this.liveCategoryDaoProvider = DoubleCheck.provider(AppDatabaseModule_ProvideLiveCategoryDaoFactory.create(builder.appModule, appDatabaseProvider));
    this.liveCatViewModelFactory = LiveCatViewModelFactory.create(liveCategoryDaoProvider);
    this.vodDaoProvider = DoubleCheck.provider(AppDatabaseModule_ProvideVodDaoFactory.create(builder.appModule, appDatabaseProvider));
    this.movieViewModelFactory = MovieViewModel_Factory.create(vodDaoProvider);
    this.vodCategoryDaoProvider = DoubleCheck.provider(AppDatabaseModule_ProvideVodCategoryDaoFactory.create(builder.appModule, appDatabaseProvider));
    this.vodCategoryViewModelFactory = VodCategoryViewModel_Factory.create(vodCategoryDaoProvider);
    this.seriesDaoProvider = DoubleCheck.provider(AppDatabaseModule_ProvideSeriesDaoFactory.create(builder.appModule, appDatabaseProvider));
    this.seriesViewModelFactory = SeriesViewModelFactory.create(seriesDaoProvider);
    this.seriesCategoryDaoProvider = DoubleCheck.provider(AppDatabaseModule_ProvideSeriesCategoryDaoFactory.create(builder.appModule, appDatabaseProvider));
    this.categoryViewModelFactory = CategoryViewModelFactory.create(seriesCategoryDaoProvider);
    this.itemSettingsDaoProvider = DoubleCheck.provider(AppDatabaseModule_ProvideItemSettingsDaoFactory.create(builder.appModule, appDatabaseProvider));
    this.itemSettingsViewModelFactory = ItemSettingsViewModelFactory.create(itemSettingsDaoProvider);
    // The 7 is the expected entry count and matches the seven put calls that follow; adding a
    // ViewModel binding means adding a put here and raising this number.
    MapProviderFactory.Builder viewModelMapBuilder = MapProviderFactory.builder(7);
    viewModelMapBuilder.put(LiveStreamViewModel.class, liveStreamViewModelFactory);
    viewModelMapBuilder.put(LiveCatViewModel.class, liveCatViewModelFactory);
    viewModelMapBuilder.put(MovieViewModel.class, movieViewModelFactory);
    viewModelMapBuilder.put(VodCategoryViewModel.class, vodCategoryViewModelFactory);
    viewModelMapBuilder.put(SeriesViewModel.class, seriesViewModelFactory);
    viewModelMapBuilder.put(CategoryViewModel.class, categoryViewModelFactory);
    viewModelMapBuilder.put(ItemSettingsViewModel.class, itemSettingsViewModelFactory);
    // The map is taken only after all seven factories above exist, and viewModelFactoryProvider is
    // built from it next. These steps have to keep this order.
    this.viewModelProvidersMap = viewModelMapBuilder.build();
    // The map provider is passed in as a whole, so ViewModelFactoryProvider sees exactly the seven
    // classes put above.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(ViewModelFactoryProvider.create(viewModelProvidersMap));
    // The fragment providers are set last, yet every fragment map reads these fields only when an
    // activity is injected, which happens after the constructor has returned.
    this.moviesFragmentSubcomponentBuilderProvider =
        new MoviesFragmentBuilderProvider(this);
    this.seriesFragmentSubcomponentBuilderProvider =
        new SeriesFragmentBuilderProvider(this);
    this.onDemandFragmentSubcomponentBuilderProvider =
        new OnDemandFragmentBuilderProvider(this);
  }

  /**
   * Sets the application's activity injector and returns the same instance so the call can be
   * chained.
   */
  private QuickPlayerApp injectApp(QuickPlayerApp instance) {
    QuickPlayerApp_MembersInjector.injectActivityInjector(instance, activityInjector());
    return instance;
  }

  /**
   * Builds a new DispatchingAndroidInjector on each call from a freshly built activity map and an
   * empty second map, so only the class-keyed entries take part in dispatch.
   */
  private DispatchingAndroidInjector<Object> activityInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
  }

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      activityInjectorMap() {
    // Eight entries, one per activity class; an activity class not listed here has no injector in
    // this component.
    MapBuilder mapBuilder = MapBuilder.newMapBuilder(8);
    mapBuilder.put(MainActivity.class, mainActivitySubcomponentBuilderProvider);
    mapBuilder.put(SplashScreen.class, splashScreenSubcomponentBuilderProvider);
    mapBuilder.put(StreamsActivity.class, streamsActivitySubcomponentBuilderProvider);
    mapBuilder.put(MovieDetailsActivity.class, movieDetailsActivitySubcomponentBuilderProvider);
    mapBuilder.put(SeriesDetailsActivity.class, seriesDetailsActivitySubcomponentBuilderProvider);
    mapBuilder.put(VodActivity.class, vodActivitySubcomponentBuilderProvider);
    mapBuilder.put(LiveActivity.class, liveActivitySubcomponentBuilderProvider);
    mapBuilder.put(SettingsActivity.class, settingsActivitySubcomponentBuilderProvider);
    return mapBuilder.build();
  }

  /**
   * Entry point that the application calls on itself once the component has been built.
   */
  @Override
  public void inject(QuickPlayerApp instance) {
    injectApp(instance);
  }

  /**
   * Injects an OnDemandFragment with the root's shared ViewModelFactory; it holds no state of its
   * own.
   */
  private final class OnDemandFragmentSubcomponentImpl implements OnDemandFragmentInjector {
    /**
     * Nothing is kept from the builder; injection acts only on the instance passed to inject.
     */
    private OnDemandFragmentSubcomponentImpl(OnDemandFragmentSubcomponentBuilder builder) {
    }

    /**
     * viewModelFactoryProvider is a DoubleCheck, so this get returns the same factory that the
     * activities receive.
     */
    private OnDemandFragment injectOnDemandFragment(OnDemandFragment instance) {
      OnDemandMembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(OnDemandFragment instance) {
      injectOnDemandFragment(instance);
    }
  }

  /**
   * seedInstance must be called with a non-null fragment before build; otherwise build throws
   * IllegalStateException naming the fragment class.
   */
  final class OnDemandFragmentSubcomponentBuilder extends OnDemandFragmentInjector.Builder {
    private OnDemandFragment onDemandFragment;

    @Override
    public OnDemandFragmentInjector build() {
      // Fails fast when seedInstance was never called, rather than returning an injector built
      // from an unseeded builder.
      if (onDemandFragment == null) {
        throw new IllegalStateException(OnDemandFragment.class.getCanonicalName() + " must be set");
      }
      return new OnDemandFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OnDemandFragment instance) {
      // Preconditions.checkNotNull throws on a null argument, so the field is either unset or
      // non-null.
      this.onDemandFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects a SeriesFragment with the shared ViewModelFactory; no state beyond the enclosing
   * component.
   */
  private final class SeriesFragmentSubcomponentImpl implements SeriesFragmentInjector {
    private SeriesFragmentSubcomponentImpl(SeriesFragmentSubcomponentBuilder builder) {
    }

    /**
     * Same single ViewModelFactory instance that every other injection in this component hands
     * out.
     */
    private SeriesFragment injectSeriesFragment(SeriesFragment instance) {
      SeriesMembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SeriesFragment instance) {
      injectSeriesFragment(instance);
    }
  }

  /**
   * build throws IllegalStateException unless a non-null SeriesFragment was passed to seedInstance
   * first.
   */
  final class SeriesFragmentSubcomponentBuilder extends SeriesFragmentInjector.Builder {
    private SeriesFragment seriesFragment;

    @Override
    public SeriesFragmentInjector build() {
      if (seriesFragment == null) {
        throw new IllegalStateException(SeriesFragment.class.getCanonicalName() + " must be set");
      }
      return new SeriesFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SeriesFragment instance) {
      this.seriesFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects a MoviesFragment with the shared ViewModelFactory; it keeps nothing from its builder.
   */
  private final class MoviesFragmentSubcomponentImpl implements MoviesFragmentInjector {
    private MoviesFragmentSubcomponentImpl(MoviesFragmentSubcomponentBuilder builder) {
    }

    /**
     * Same single ViewModelFactory instance that every other injection in this component hands
     * out.
     */
    private MoviesFragment injectMoviesFragment(MoviesFragment instance) {
      MoviesMembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(MoviesFragment instance) {
      injectMoviesFragment(instance);
    }
  }

  /**
   * build throws IllegalStateException unless a non-null MoviesFragment was passed to seedInstance
   * first.
   */
  final class MoviesFragmentSubcomponentBuilder extends MoviesFragmentInjector.Builder {
    private MoviesFragment moviesFragment;

    @Override
    public MoviesFragmentInjector build() {
      if (moviesFragment == null) {
        throw new IllegalStateException(MoviesFragment.class.getCanonicalName() + " must be set");
      }
      return new MoviesFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MoviesFragment instance) {
      this.moviesFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects a SettingsActivity with a fragment injector only; this activity receives no
   * ViewModelFactory.
   */
  private final class SettingsActivitySubcomponentImpl implements SettingsActivityInjector {
    private SettingsActivitySubcomponentImpl(SettingsActivitySubcomponentBuilder builder) {
    }

    /**
     * Each call returns a new dispatcher over a newly built three-entry fragment map; the entries
     * point at the root's shared fragment builder providers.
     */
    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorMap(), Collections.emptyMap());
    }

    /**
     * Sets only the injector field that activities share through the common base injector.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      BaseInjectActivity_MembersInjector.injectInjector(instance, androidInjector());
      return instance;
    }

    /**
     * Three entries: the movies, series and on-demand fragment classes, each mapped to the root
     * component's builder provider for that fragment.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        fragmentInjectorMap() {
      MapBuilder mapBuilder = MapBuilder.newMapBuilder(3);
      mapBuilder.put(MoviesFragment.class, DaggerAppComponent.this.moviesFragmentSubcomponentBuilderProvider);
      mapBuilder.put(SeriesFragment.class, DaggerAppComponent.this.seriesFragmentSubcomponentBuilderProvider);
      mapBuilder.put(OnDemandFragment.class, DaggerAppComponent.this.onDemandFragmentSubcomponentBuilderProvider);
      return mapBuilder.build();
    }

    @Override
    public void inject(SettingsActivity instance) {
      injectSettingsActivity(instance);
    }
  }

  /**
   * build throws IllegalStateException unless a non-null SettingsActivity was passed to
   * seedInstance first.
   */
  final class SettingsActivitySubcomponentBuilder extends SettingsActivityInjector.Builder {
    private SettingsActivity settingsActivity;

    @Override
    public SettingsActivityInjector build() {
      if (settingsActivity == null) {
        throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingsActivity instance) {
      this.settingsActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects a LiveActivity with both a fragment injector and the shared ViewModelFactory.
   */
  private final class LiveActivitySubcomponentImpl implements LiveActivityInjector {
    private LiveActivitySubcomponentImpl(LiveActivitySubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorMap(), Collections.emptyMap());
    }

    /**
     * The injector is set before the ViewModelFactory; the two fields are independent, so neither
     * depends on the other being set.
     */
    private LiveActivity injectLiveActivity(LiveActivity instance) {
      BaseInjectActivity_MembersInjector.injectInjector(instance, androidInjector());
      LiveActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Same three fragment classes and the same shared builder providers as the other activity
     * subcomponents.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        fragmentInjectorMap() {
      MapBuilder mapBuilder = MapBuilder.newMapBuilder(3);
      mapBuilder.put(MoviesFragment.class, DaggerAppComponent.this.moviesFragmentSubcomponentBuilderProvider);
      mapBuilder.put(SeriesFragment.class, DaggerAppComponent.this.seriesFragmentSubcomponentBuilderProvider);
      mapBuilder.put(OnDemandFragment.class, DaggerAppComponent.this.onDemandFragmentSubcomponentBuilderProvider);
      return mapBuilder.build();
    }

    @Override
    public void inject(LiveActivity instance) {
      injectLiveActivity(instance);
    }
  }

  /**
   * build throws IllegalStateException unless a non-null LiveActivity was passed to seedInstance
   * first.
   */
  final class LiveActivitySubcomponentBuilder extends LiveActivityInjector.Builder {
    private LiveActivity liveActivity;

    @Override
    public LiveActivityInjector build() {
      if (liveActivity == null) {
        throw new IllegalStateException(LiveActivity.class.getCanonicalName() + " must be set");
      }
      return new LiveActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LiveActivity instance) {
      this.liveActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects a VodActivity with a fragment injector only; no ViewModelFactory is set here.
   */
  private final class VodActivitySubcomponentImpl implements VodActivityInjector {
    private VodActivitySubcomponentImpl(VodActivitySubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorMap(), Collections.emptyMap());
    }

    private VodActivity injectVodActivity(VodActivity instance) {
      BaseInjectActivity_MembersInjector.injectInjector(instance, androidInjector());
      return instance;
    }

    /**
     * Same three fragment entries as the other activity subcomponents, built anew on each call.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        fragmentInjectorMap() {
      MapBuilder mapBuilder = MapBuilder.newMapBuilder(3);
      mapBuilder.put(MoviesFragment.class, DaggerAppComponent.this.moviesFragmentSubcomponentBuilderProvider);
      mapBuilder.put(SeriesFragment.class, DaggerAppComponent.this.seriesFragmentSubcomponentBuilderProvider);
      mapBuilder.put(OnDemandFragment.class, DaggerAppComponent.this.onDemandFragmentSubcomponentBuilderProvider);
      return mapBuilder.build();
    }

    @Override
    public void inject(VodActivity instance) {
      injectVodActivity(instance);
    }
  }

  /**
   * build throws IllegalStateException unless a non-null VodActivity was passed to seedInstance
   * first.
   */
  final class VodActivitySubcomponentBuilder extends VodActivityInjector.Builder {
    private VodActivity vodActivity;

    @Override
    public VodActivityInjector build() {
      if (vodActivity == null) {
        throw new IllegalStateException(VodActivity.class.getCanonicalName() + " must be set");
      }
      return new VodActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VodActivity instance) {
      this.vodActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects a SeriesDetailsActivity with a fragment injector only; no ViewModelFactory is set
   * here.
   */
  private final class SeriesDetailsActivitySubcomponentImpl implements SeriesDetailsActivityInjector {
    private SeriesDetailsActivitySubcomponentImpl(SeriesDetailsActivitySubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorMap(), Collections.emptyMap());
    }

    private SeriesDetailsActivity injectSeriesDetailsActivity(SeriesDetailsActivity instance) {
      BaseInjectActivity_MembersInjector.injectInjector(instance, androidInjector());
      return instance;
    }

    /**
     * Same three fragment entries as the other activity subcomponents, built anew on each call.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        fragmentInjectorMap() {
      MapBuilder mapBuilder = MapBuilder.newMapBuilder(3);
      mapBuilder.put(MoviesFragment.class, DaggerAppComponent.this.moviesFragmentSubcomponentBuilderProvider);
      mapBuilder.put(SeriesFragment.class, DaggerAppComponent.this.seriesFragmentSubcomponentBuilderProvider);
      mapBuilder.put(OnDemandFragment.class, DaggerAppComponent.this.onDemandFragmentSubcomponentBuilderProvider);
      return mapBuilder.build();
    }

    @Override
    public void inject(SeriesDetailsActivity instance) {
      injectSeriesDetailsActivity(instance);
    }
  }

  /**
   * build throws IllegalStateException unless a non-null SeriesDetailsActivity was passed to
   * seedInstance first.
   */
  final class SeriesDetailsActivitySubcomponentBuilder extends SeriesDetailsActivityInjector.Builder {
    private SeriesDetailsActivity seriesDetailsActivity;

    @Override
    public SeriesDetailsActivityInjector build() {
      if (seriesDetailsActivity == null) {
        throw new IllegalStateException(SeriesDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new SeriesDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SeriesDetailsActivity instance) {
      this.seriesDetailsActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects a MovieDetailsActivity with a fragment injector only; no ViewModelFactory is set here.
   */
  private final class MovieDetailsActivitySubcomponentImpl implements MovieDetailsActivityInjector {
    private MovieDetailsActivitySubcomponentImpl(MovieDetailsActivitySubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorMap(), Collections.emptyMap());
    }

    private MovieDetailsActivity injectMovieDetailsActivity(MovieDetailsActivity instance) {
      BaseInjectActivity_MembersInjector.injectInjector(instance, androidInjector());
      return instance;
    }

    /**
     * Same three fragment entries as the other activity subcomponents, built anew on each call.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        fragmentInjectorMap() {
      MapBuilder mapBuilder = MapBuilder.newMapBuilder(3);
      mapBuilder.put(MoviesFragment.class, DaggerAppComponent.this.moviesFragmentSubcomponentBuilderProvider);
      mapBuilder.put(SeriesFragment.class, DaggerAppComponent.this.seriesFragmentSubcomponentBuilderProvider);
      mapBuilder.put(OnDemandFragment.class, DaggerAppComponent.this.onDemandFragmentSubcomponentBuilderProvider);
      return mapBuilder.build();
    }

    @Override
    public void inject(MovieDetailsActivity instance) {
      injectMovieDetailsActivity(instance);
    }
  }

  /**
   * build throws IllegalStateException unless a non-null MovieDetailsActivity was passed to
   * seedInstance first.
   */
  final class MovieDetailsActivitySubcomponentBuilder extends MovieDetailsActivityInjector.Builder {
    private MovieDetailsActivity movieDetailsActivity;

    @Override
    public MovieDetailsActivityInjector build() {
      if (movieDetailsActivity == null) {
        throw new IllegalStateException(MovieDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new MovieDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MovieDetailsActivity instance) {
      this.movieDetailsActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects a StreamsActivity with two fragment injectors: the base one and one declared on
   * StreamsActivity itself.
   */
  private final class StreamsActivitySubcomponentImpl implements StreamsActivityInjector {
    private StreamsActivitySubcomponentImpl(StreamsActivitySubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorMap(), Collections.emptyMap());
    }

    private StreamsActivity injectStreamsActivity(StreamsActivity instance) {
      BaseInjectActivity_MembersInjector.injectInjector(instance, androidInjector());
      // androidInjector builds a new dispatcher on each call, so this field gets a separate
      // instance from the one set just above, although both dispatch over the same three fragment
      // classes.
      StreamsActivity_MembersInjector.injectFragmentInjector(instance, androidInjector());
      return instance;
    }

    /**
     * Same three fragment entries as the other activity subcomponents, built anew on each call.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        fragmentInjectorMap() {
      MapBuilder mapBuilder = MapBuilder.newMapBuilder(3);
      mapBuilder.put(MoviesFragment.class, DaggerAppComponent.this.moviesFragmentSubcomponentBuilderProvider);
      mapBuilder.put(SeriesFragment.class, DaggerAppComponent.this.seriesFragmentSubcomponentBuilderProvider);
      mapBuilder.put(OnDemandFragment.class, DaggerAppComponent.this.onDemandFragmentSubcomponentBuilderProvider);
      return mapBuilder.build();
    }

    @Override
    public void inject(StreamsActivity instance) {
      injectStreamsActivity(instance);
    }
  }

  /**
   * build throws IllegalStateException unless a non-null StreamsActivity was passed to
   * seedInstance first.
   */
  final class StreamsActivitySubcomponentBuilder extends StreamsActivityInjector.Builder {
    private StreamsActivity streamsActivity;

    @Override
    public StreamsActivityInjector build() {
      if (streamsActivity == null) {
        throw new IllegalStateException(StreamsActivity.class.getCanonicalName() + " must be set");
      }
      return new StreamsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StreamsActivity instance) {
      this.streamsActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects a SplashScreen with a fragment injector and the shared ViewModelFactory.
   */
  private final class SplashScreenSubcomponentImpl implements SplashScreenInjector {
    private SplashScreenSubcomponentImpl(SplashScreenSubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorMap(), Collections.emptyMap());
    }

    /**
     * The ViewModelFactory here is the same DoubleCheck-held instance given to LiveActivity,
     * MainActivity and the fragments.
     */
    private SplashScreen injectSplashScreen(SplashScreen instance) {
      BaseInjectActivity_MembersInjector.injectInjector(instance, androidInjector());
      SplashScreen_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Same three fragment entries as the other activity subcomponents, built anew on each call.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        fragmentInjectorMap() {
      MapBuilder mapBuilder = MapBuilder.newMapBuilder(3);
      mapBuilder.put(MoviesFragment.class, DaggerAppComponent.this.moviesFragmentSubcomponentBuilderProvider);
      mapBuilder.put(SeriesFragment.class, DaggerAppComponent.this.seriesFragmentSubcomponentBuilderProvider);
      mapBuilder.put(OnDemandFragment.class, DaggerAppComponent.this.onDemandFragmentSubcomponentBuilderProvider);
      return mapBuilder.build();
    }

    @Override
    public void inject(SplashScreen instance) {
      injectSplashScreen(instance);
    }
  }

  /**
   * build throws IllegalStateException unless a non-null SplashScreen was passed to seedInstance
   * first.
   */
  final class SplashScreenSubcomponentBuilder extends SplashScreenInjector.Builder {
    private SplashScreen splashScreen;

    @Override
    public SplashScreenInjector build() {
      if (splashScreen == null) {
        throw new IllegalStateException(SplashScreen.class.getCanonicalName() + " must be set");
      }
      return new SplashScreenSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashScreen instance) {
      this.splashScreen = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects a MainActivity; its subcomponent builds no fragment map.
   */
  private final class MainActivitySubcomponentImpl implements MainActivityInjector {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
    }

    /**
     * Unlike the other seven activities, MainActivity gets no fragment injector; only the shared
     * view-model factory is set, through injectViewModelFactory.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(MainActivity instance) {
      injectMainActivity(instance);
    }
  }

  /**
   * build throws IllegalStateException unless a non-null MainActivity was passed to seedInstance
   * first.
   */
  final class MainActivitySubcomponentBuilder extends MainActivityInjector.Builder {
    private MainActivity mainActivity;

    @Override
    public MainActivityInjector build() {
      if (mainActivity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      this.mainActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Collects the two inputs of the root component; both must be set before build, and a null
   * argument to either setter fails at once in checkNotNull.
   */
  static final class Builder implements QuickPlayerAppComponent.Builder {
    /**
     * The module that initialize passes to every database and DAO factory.
     */
    private AppDatabaseModule appModule;

    /**
     * Set only through setAppModule, so build can tell whether the caller supplied a module at
     * all, apart from any default placed in appModule.
     */
    private AppDatabaseModule suppliedAppModule;

    private Application application;

    private Builder() {
    }

    /**
     * Interface form of setApplication; it returns the interface type so calls can chain through
     * QuickPlayerAppComponent.Builder.
     */
    @Override
    public QuickPlayerAppComponent.Builder application(Application application) {
      setApplication(application);
      return this;
    }

    /**
     * Interface form of setAppModule, chaining through the interface type.
     */
    @Override
    public QuickPlayerAppComponent.Builder appModule(AppDatabaseModule appModule) {
      setAppModule(appModule);
      return this;
    }

    public Builder setApplication(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    public Builder setAppModule(AppDatabaseModule appModule) {
      // Writes both fields in one step, so a supplied module is both the one used by the bindings
      // and the proof for build's check.
      this.appModule = this.suppliedAppModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Checks in order: it fills a default module when none is set, then requires an application,
     * then requires that a module was supplied. For example, a builder given only an application
     * fails on the module check, even though the default was filled first.
     */
    @Override
    public QuickPlayerAppComponent build() {
      // The bindings use the supplied module; a default one stands in only until the check below.
      if (appModule == null) {
        this.appModule = new AppDatabaseModule();
      }
      // A missing application fails here before any provider is created.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      if (suppliedAppModule == null) {
        throw new IllegalStateException(AppDatabaseModule.class.getCanonicalName() + " must be set");
      }
      // Hands this builder to the private constructor, which reads application and appModule once
      // in initialize.
      return new DaggerAppComponent(this);
    }
  }
}
