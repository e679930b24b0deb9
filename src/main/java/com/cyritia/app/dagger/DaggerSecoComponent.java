/*
 * Builds and holds the app's object graph. A root component lazily creates one shared instance of
 * each of these: analytics, two HTTP client and Retrofit stacks, the API services, the product
 * database and its manager, preferences, repositories, material JSON data and the optimization CSV
 * parser. It also hands out builders for per-screen subcomponents. Each subcomponent is an inner
 * class that reuses the root's shared objects through the outer getters, keeps its own lazily
 * created view models, and sets them, usually with analytics, on the fragment or activity passed
 * to inject. Construction must go through builder(), a non-null context and build(). Every lazy
 * field starts as its own sentinel and is replaced once, under a lock on that sentinel, by the
 * first call to its getter.
 */
package com.cyritia.app.dagger;

import android.content.Context;

import com.cyritia.analytics.SecoAnalytics;
import com.cyritia.analytics.SecoAnalyticsImpl;
import com.cyritia.app.MainActivity;
import com.cyritia.app.MainActivity_MembersInjector;
import com.cyritia.app.SecoApplication;
import com.cyritia.app.auth.signin.AuthViewModel;
import com.cyritia.app.auth.signin.SignInComponent;
import com.cyritia.app.auth.signin.SignInFragment;
import com.cyritia.app.auth.signin.SignInFragment_MembersInjector;
import com.cyritia.app.auth.signin.SignInViewModel;
import com.cyritia.app.network.SecoApiService;
import com.cyritia.app.network.SignInApiService;
import com.cyritia.app.network.dagger.MaterialGroupListJson;
import com.cyritia.app.network.dagger.MaterialGroupTranslationsJson;
import com.cyritia.app.network.dagger.NetworkModule_ProvideOkHttpClientBuilderFactory;
import com.cyritia.app.network.dagger.NetworkModule_ProvideSmgTranslationsFactory;
import com.cyritia.app.network.dagger.NetworkModule_ProvideSmgsFactory;
import com.cyritia.app.network.dagger.SecoNetworkModule_ProvideDefaultOkHttpClientFactory;
import com.cyritia.app.network.dagger.SecoNetworkModule_ProvideDefaultRetrofitFactory;
import com.cyritia.app.network.dagger.SignInNetworkModule_ProvideDefaultOkHttpClientFactory;
import com.cyritia.app.network.dagger.SignInNetworkModule_ProvideDefaultRetrofitFactory;
import com.cyritia.app.preferences.SecoPreferences;
import com.cyritia.app.ui.MainComponent;
import com.cyritia.app.ui.MainViewModel;
import com.cyritia.app.ui.calculators.CalculatorSelectComponent;
import com.cyritia.app.ui.calculators.CalculatorsSelectFragment;
import com.cyritia.app.ui.calculators.CalculatorsSelectFragment_MembersInjector;
import com.cyritia.app.ui.calculators.CalculatorsViewModel;
import com.cyritia.app.ui.calculators.drilling.DrillingComponent;
import com.cyritia.app.ui.calculators.drilling.DrillingIndexFragment;
import com.cyritia.app.ui.calculators.drilling.DrillingIndexFragment_MembersInjector;
import com.cyritia.app.ui.calculators.drilling.DrillingViewModel;
import com.cyritia.app.ui.calculators.milling.DiscViewModel;
import com.cyritia.app.ui.calculators.milling.FaceViewModel;
import com.cyritia.app.ui.calculators.milling.MillingComponent;
import com.cyritia.app.ui.calculators.milling.MillingDiscFragment;
import com.cyritia.app.ui.calculators.milling.MillingDiscFragment_MembersInjector;
import com.cyritia.app.ui.calculators.milling.MillingFaceFragment;
import com.cyritia.app.ui.calculators.milling.MillingFaceFragment_MembersInjector;
import com.cyritia.app.ui.calculators.milling.MillingShoulderFragment;
import com.cyritia.app.ui.calculators.milling.MillingShoulderFragment_MembersInjector;
import com.cyritia.app.ui.calculators.milling.ShoulderViewModel;
import com.cyritia.app.ui.calculators.threading.ThreadingComponent;
import com.cyritia.app.ui.calculators.threading.milling.ThreadMillingFragment;
import com.cyritia.app.ui.calculators.threading.milling.ThreadMillingFragment_MembersInjector;
import com.cyritia.app.ui.calculators.threading.milling.ThreadMillingViewModel;
import com.cyritia.app.ui.calculators.threading.turning.ThreadTurningFragment;
import com.cyritia.app.ui.calculators.threading.turning.ThreadTurningFragment_MembersInjector;
import com.cyritia.app.ui.calculators.threading.turning.ThreadTurningViewModel;
import com.cyritia.app.ui.calculators.turning.CalculatorComponent;
import com.cyritia.app.ui.calculators.turning.GeneralTurningFragment;
import com.cyritia.app.ui.calculators.turning.GeneralTurningFragment_MembersInjector;
import com.cyritia.app.ui.calculators.turning.GroovingFragment;
import com.cyritia.app.ui.calculators.turning.GroovingFragment_MembersInjector;
import com.cyritia.app.ui.calculators.turning.GroovingViewModel;
import com.cyritia.app.ui.calculators.turning.ToleranceFragment;
import com.cyritia.app.ui.calculators.turning.ToleranceFragment_MembersInjector;
import com.cyritia.app.ui.calculators.turning.ToleranceViewModel;
import com.cyritia.app.ui.calculators.turning.TurningViewModel;
import com.cyritia.app.ui.common.BaseFragment_MembersInjector;
import com.cyritia.app.ui.compare.CompareComponent;
import com.cyritia.app.ui.compare.CompareFragment;
import com.cyritia.app.ui.compare.CompareFragment_MembersInjector;
import com.cyritia.app.ui.compare.CompareGeometryResultFragment;
import com.cyritia.app.ui.compare.CompareGeometryResultFragment_MembersInjector;
import com.cyritia.app.ui.compare.CompareGeometryResultViewModel;
import com.cyritia.app.ui.compare.CompareGradeResultFragment;
import com.cyritia.app.ui.compare.CompareGradeResultFragment_MembersInjector;
import com.cyritia.app.ui.compare.CompareGradeResultViewModel;
import com.cyritia.app.ui.compare.CompareViewModel;
import com.cyritia.app.ui.favorites.FavoritesComponent;
import com.cyritia.app.ui.favorites.FavoritesFragment;
import com.cyritia.app.ui.favorites.FavoritesFragment_MembersInjector;
import com.cyritia.app.ui.favorites.FavoritesViewModel;
import com.cyritia.app.ui.find.FindComponent;
import com.cyritia.app.ui.find.FindFragment;
import com.cyritia.app.ui.find.FindFragment_MembersInjector;
import com.cyritia.app.ui.find.FindViewModel;
import com.cyritia.app.ui.main.MainNavigationComponent;
import com.cyritia.app.ui.main.MainNavigationFragment;
import com.cyritia.app.ui.main.MainNavigationFragment_MembersInjector;
import com.cyritia.app.ui.materialgroups.GetMaterialGroupsUseCase;
import com.cyritia.app.ui.materialgroups.categories.SelectMaterialCategoryFragment;
import com.cyritia.app.ui.materialgroups.categories.SelectMaterialCategoryFragment_MembersInjector;
import com.cyritia.app.ui.materialgroups.categories.SelectMaterialGroupComponent;
import com.cyritia.app.ui.materialgroups.categories.SelectMaterialViewModel;
import com.cyritia.app.ui.materialgroups.groupdetails.MaterialGroupDetailsBottomSheet;
import com.cyritia.app.ui.materialgroups.groupdetails.MaterialGroupDetailsBottomSheet_MembersInjector;
import com.cyritia.app.ui.materialgroups.groupdetails.MaterialGroupsParser;
import com.cyritia.app.ui.materialgroups.search.MaterialSearchComponent;
import com.cyritia.app.ui.materialgroups.search.MaterialSearchFragment;
import com.cyritia.app.ui.materialgroups.search.MaterialSearchFragment_MembersInjector;
import com.cyritia.app.ui.materialgroups.search.MaterialSearchViewModel;
import com.cyritia.app.ui.onboarding.OnboardingComponent;
import com.cyritia.app.ui.onboarding.OnboardingMarketViewModel;
import com.cyritia.app.ui.onboarding.OnboardingOfflineDataViewModel;
import com.cyritia.app.ui.onboarding.OnboardingSignInViewModel;
import com.cyritia.app.ui.onboarding.OnboardingViewModel;
import com.cyritia.app.ui.onboarding.main.OnboardingNavigationFragment;
import com.cyritia.app.ui.onboarding.markets.MarketsFragment;
import com.cyritia.app.ui.onboarding.markets.MarketsFragment_MembersInjector;
import com.cyritia.app.ui.onboarding.offline.OfflineFragment;
import com.cyritia.app.ui.onboarding.offline.OfflineFragment_MembersInjector;
import com.cyritia.app.ui.onboarding.signin.OnboardingSignInFragment;
import com.cyritia.app.ui.onboarding.signin.OnboardingSignInFragment_MembersInjector;
import com.cyritia.app.ui.onboarding.terms.TermsOfUseFragment;
import com.cyritia.app.ui.onboarding.terms.TermsOfUseFragment_MembersInjector;
import com.cyritia.app.ui.optimize.OptimizationCsvParser;
import com.cyritia.app.ui.optimize.failure.GetCategoriesUseCase;
import com.cyritia.app.ui.optimize.failure.SelectFailureComponent;
import com.cyritia.app.ui.optimize.failure.SelectFailureFragment;
import com.cyritia.app.ui.optimize.failure.SelectFailureFragment_MembersInjector;
import com.cyritia.app.ui.optimize.failure.SelectFailureViewModel;
import com.cyritia.app.ui.optimize.resolutions.ResolutionsComponent;
import com.cyritia.app.ui.optimize.resolutions.ResolutionsFragment;
import com.cyritia.app.ui.optimize.resolutions.ResolutionsFragment_MembersInjector;
import com.cyritia.app.ui.optimize.resolutions.ResolutionsViewModel;
import com.cyritia.app.ui.product.details.ProductComponent;
import com.cyritia.app.ui.product.details.ProductFragment;
import com.cyritia.app.ui.product.details.ProductFragment_MembersInjector;
import com.cyritia.app.ui.product.details.ProductViewModel;
import com.cyritia.app.ui.product.scanner.ProductScannerComponent;
import com.cyritia.app.ui.product.scanner.ProductScannerFragment;
import com.cyritia.app.ui.product.scanner.ProductScannerFragment_MembersInjector;
import com.cyritia.app.ui.product.scanner.ProductScannerViewModel;
import com.cyritia.app.ui.product.search.SearchComponent;
import com.cyritia.app.ui.product.search.SearchFragment;
import com.cyritia.app.ui.product.search.SearchFragment_MembersInjector;
import com.cyritia.app.ui.product.search.SearchViewModel;
import com.cyritia.app.ui.producttree.ProductTreeComponent;
import com.cyritia.app.ui.producttree.ProductTreeFragment;
import com.cyritia.app.ui.producttree.ProductTreeFragment_MembersInjector;
import com.cyritia.app.ui.producttree.ProductTreeViewModel;
import com.cyritia.app.ui.producttree.filter.ProductTreeFilterComponent;
import com.cyritia.app.ui.producttree.filter.ProductTreeFilterFragment;
import com.cyritia.app.ui.producttree.filter.ProductTreeFilterFragment_MembersInjector;
import com.cyritia.app.ui.producttree.filter.ProductTreeFilterViewModel;
import com.cyritia.app.ui.settings.SettingsComponent;
import com.cyritia.app.ui.settings.SettingsFragment;
import com.cyritia.app.ui.settings.SettingsFragment_MembersInjector;
import com.cyritia.app.ui.settings.SettingsViewModel;
import com.cyritia.app.ui.settings.development.DevelopmentComponent;
import com.cyritia.app.ui.settings.development.DevelopmentFragment;
import com.cyritia.app.ui.settings.development.DevelopmentFragment_MembersInjector;
import com.cyritia.app.ui.settings.development.DevelopmentViewModel;
import com.cyritia.app.ui.suggest.SuggestComponent;
import com.cyritia.app.ui.suggest.SuggestViewModel;
import com.cyritia.app.ui.suggest.SuggestWebViewFragment;
import com.cyritia.app.ui.suggest.SuggestWebViewFragment_MembersInjector;
import com.cyritia.app.ui.utilities.UtilitiesComponent;
import com.cyritia.app.ui.utilities.UtilitiesFragment;
import com.cyritia.app.ui.utilities.UtilitiesFragment_MembersInjector;
import com.cyritia.app.ui.utilities.UtilitiesViewModel;
import com.cyritia.persistence.PersistenceModule_ProvideProductDatabase$persistence_releaseFactory;
import com.cyritia.persistence.SecoDatabaseManager;
import com.cyritia.persistence.SecoProductDatabase;
import com.cyritia.repository.FavoritesRepository;
import com.cyritia.repository.SecoRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root implementation of the component interface. Each build() produces a separate instance, so
 * two builds give two independent sets of shared objects, including two database handles and two
 * pairs of HTTP clients.
 */
public final class DaggerSecoComponent implements SecoComponent {
  /**
   * Each volatile lazy field holds either its own MemoizedSentinel, meaning not created yet, or
   * the one created instance. The sentinel is also the lock for first creation, so building one
   * object never blocks a getter for a different field. Volatile lets a thread that skips the lock
   * see a fully stored instance.
   */
  private volatile Object secoAnalyticsImpl = new MemoizedSentinel();

  /**
   * Client for the default API. It is kept apart from signInApiOkHttpClient below, and each of the
   * two is produced by a different module factory.
   */
  private volatile Object defaultApiOkHttpClient = new MemoizedSentinel();

  /**
   * Retrofit instance built on the default client; the default API service wraps it.
   */
  private volatile Object defaultApiRetrofit = new MemoizedSentinel();

  private volatile Object secoApiService = new MemoizedSentinel();

  /**
   * Product database, opened from the application context on first use and then shared through the
   * database manager.
   */
  private volatile Object secoProductDatabase = new MemoizedSentinel();

  private volatile Object secoDatabaseManager = new MemoizedSentinel();

  /**
   * Preferences object shared by nearly every view model and both repositories; several
   * constructors receive this same object in more than one parameter.
   */
  private volatile Object secoPreferences = new MemoizedSentinel();

  private volatile Object secoRepository = new MemoizedSentinel();

  /**
   * Held at root scope, so sign-in, onboarding, settings, utilities, the main activity and the
   * favorites repository all work with one instance.
   */
  private volatile Object authViewModel = new MemoizedSentinel();

  private volatile Object signInApiOkHttpClient = new MemoizedSentinel();

  private volatile Object signInApiRetrofit = new MemoizedSentinel();

  private volatile Object signInApiService = new MemoizedSentinel();

  /**
   * Favorites repository at root scope; it pulls in both network stacks when first created.
   */
  private volatile Object favoritesRepository = new MemoizedSentinel();

  /**
   * Material group data read from the application context. Both material-related subcomponents
   * share it, even though they build new parsers around it.
   */
  private volatile Object materialGroupListJson = new MemoizedSentinel();

  private volatile Object materialGroupTranslationsJson = new MemoizedSentinel();

  /**
   * CSV parser for optimization data; created through the module so that the categories use case
   * can depend on it.
   */
  private volatile Object optimizationCsvParser = new MemoizedSentinel();

  private volatile Object getCategoriesUseCase = new MemoizedSentinel();

  /**
   * Set once from the builder. Never null, because the builder rejects a null context and refuses
   * to build without one.
   */
  private final Context appContext;

  /**
   * A fresh module per root build, passed into the factories for the CSV parser and the categories
   * use case.
   */
  private final SecoModule secoModule;

  /**
   * Reached only through Builder.build(), which has already checked the context, so no null check
   * is repeated here.
   */
  private DaggerSecoComponent(SecoModule secoModuleParam, Context appContextParam) {
    this.appContext = appContextParam;
    this.secoModule = secoModuleParam;
  }

  /**
   * Entry point for creating the graph; callers must set appContext on the returned builder before
   * calling build().
   */
  public static SecoComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The unlocked read is the fast path: once an instance is stored, every later call returns it
   * without synchronizing. On the first call the field still holds the sentinel. The thread locks
   * that sentinel, reads the field again and creates only if it is still unset. Example: two
   * threads call at once and both see the sentinel; one enters the lock and stores A, the other
   * then reads A inside the lock and returns A instead of making B.
   */
  private SecoAnalyticsImpl getSecoAnalyticsImpl() {
    Object local = secoAnalyticsImpl;
    // instanceof on the sentinel type distinguishes 'not created' from a real value, so a stored
    // instance can never be mistaken for the unset state.
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        // Re-read inside the lock, because another thread may have finished creation between the
        // first read and acquiring the lock.
        local = secoAnalyticsImpl;
        if (local instanceof MemoizedSentinel) {
          local = new SecoAnalyticsImpl(appContext);
          // reentrantCheck returns the new instance while the field still holds the sentinel. If
          // construction re-entered this getter on the same thread and had already stored a
          // different instance, it throws IllegalStateException instead of letting two instances
          // exist. The lock is reentrant, so such a nested call would not deadlock.
          secoAnalyticsImpl = DoubleCheck.reentrantCheck(secoAnalyticsImpl, local);
        }
      }
    }
    // The cast holds because only this getter writes the field, and it only ever stores a
    // SecoAnalyticsImpl.
    return (SecoAnalyticsImpl) local;
  }

  /**
   * Default-API client, created at most once per root instance with the same double-checked
   * pattern as above.
   */
  private OkHttpClient getDefaultApiOkHttpClient() {
    Object local = defaultApiOkHttpClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = defaultApiOkHttpClient;
        if (local instanceof MemoizedSentinel) {
          // The generic client builder is fetched for this call and passed to the default-API
          // factory. The sign-in client repeats this with its own factory, so the two clients are
          // configured separately.
          local = SecoNetworkModule_ProvideDefaultOkHttpClientFactory.provideDefaultOkHttpClient(NetworkModule_ProvideOkHttpClientBuilderFactory.provideOkHttpClientBuilder());
          defaultApiOkHttpClient = DoubleCheck.reentrantCheck(defaultApiOkHttpClient, local);
        }
      }
    }
    return (OkHttpClient) local;
  }

  /**
   * Retrofit for the default API. Creating it forces the client getter first; if the client
   * already exists it is reused.
   */
  private Retrofit getDefaultApiRetrofit() {
    Object local = defaultApiRetrofit;
    if (local instanceof MemoizedSentinel) {
      // This lock is the Retrofit field's sentinel, and creating the client takes the client's
      // sentinel inside it. The shown getters only nest service, then Retrofit, then client, so
      // nested locks are always taken in that order.
      synchronized (local) {
        local = defaultApiRetrofit;
        if (local instanceof MemoizedSentinel) {
          local = SecoNetworkModule_ProvideDefaultRetrofitFactory.provideDefaultRetrofit(getDefaultApiOkHttpClient());
          defaultApiRetrofit = DoubleCheck.reentrantCheck(defaultApiRetrofit, local);
        }
      }
    }
    return (Retrofit) local;
  }

  /**
   * Default API service around the default Retrofit instance; both repositories and the sign-in
   * view model use it.
   */
  private SecoApiService getSecoApiService() {
    Object local = secoApiService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = secoApiService;
        if (local instanceof MemoizedSentinel) {
          // The first call here can create up to three objects in a row: client, then Retrofit,
          // then this service.
          local = new SecoApiService(getDefaultApiRetrofit());
          secoApiService = DoubleCheck.reentrantCheck(secoApiService, local);
        }
      }
    }
    return (SecoApiService) local;
  }

  /**
   * Product database, opened by the persistence module from the application context.
   */
  private SecoProductDatabase getSecoProductDatabase() {
    Object local = secoProductDatabase;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = secoProductDatabase;
        if (local instanceof MemoizedSentinel) {
          // Needs only the application context, so it can be built before any network object
          // exists.
          local = PersistenceModule_ProvideProductDatabase$persistence_releaseFactory.provideProductDatabase$persistence_release(appContext);
          secoProductDatabase = DoubleCheck.reentrantCheck(secoProductDatabase, local);
        }
      }
    }
    return (SecoProductDatabase) local;
  }

  /**
   * Database manager wrapping the product database; the repository reaches the database only
   * through this manager.
   */
  private SecoDatabaseManager getSecoDatabaseManager() {
    Object local = secoDatabaseManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = secoDatabaseManager;
        if (local instanceof MemoizedSentinel) {
          // Creating the manager opens the database first if no earlier call has done so.
          local = new SecoDatabaseManager(getSecoProductDatabase());
          secoDatabaseManager = DoubleCheck.reentrantCheck(secoDatabaseManager, local);
        }
      }
    }
    return (SecoDatabaseManager) local;
  }

  /**
   * Preferences built from the application context; it has no other dependencies, so it is usually
   * the first object a screen creates.
   */
  private SecoPreferences getSecoPreferences() {
    Object local = secoPreferences;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = secoPreferences;
        if (local instanceof MemoizedSentinel) {
          // One instance per root component; every getSecoPreferences() call below returns this
          // same object.
          local = new SecoPreferences(appContext);
          secoPreferences = DoubleCheck.reentrantCheck(secoPreferences, local);
        }
      }
    }
    return (SecoPreferences) local;
  }

  /**
   * Auth view model held at root scope rather than per screen, so a sign-in on one screen is
   * visible to every other screen that receives it.
   */
  private AuthViewModel getAuthViewModel() {
    Object local = authViewModel;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = authViewModel;
        if (local instanceof MemoizedSentinel) {
          // Depends only on preferences, so creating it never touches the network.
          local = new AuthViewModel(getSecoPreferences());
          authViewModel = DoubleCheck.reentrantCheck(authViewModel, local);
        }
      }
    }
    return (AuthViewModel) local;
  }

  /**
   * Sign-in client, built separately from the default client above even though both start from the
   * same builder provider.
   */
  private OkHttpClient getSignInApiOkHttpClient() {
    Object local = signInApiOkHttpClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = signInApiOkHttpClient;
        if (local instanceof MemoizedSentinel) {
          // Only the factory differs from the default client: the sign-in module configures the
          // builder passed in here.
          local = SignInNetworkModule_ProvideDefaultOkHttpClientFactory.provideDefaultOkHttpClient(NetworkModule_ProvideOkHttpClientBuilderFactory.provideOkHttpClientBuilder());
          signInApiOkHttpClient = DoubleCheck.reentrantCheck(signInApiOkHttpClient, local);
        }
      }
    }
    return (OkHttpClient) local;
  }

  /**
   * Retrofit for the sign-in API, wrapping the sign-in client; it never shares the default
   * Retrofit instance.
   */
  private Retrofit getSignInApiRetrofit() {
    Object local = signInApiRetrofit;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = signInApiRetrofit;
        if (local instanceof MemoizedSentinel) {
          local = SignInNetworkModule_ProvideDefaultRetrofitFactory.provideDefaultRetrofit(getSignInApiOkHttpClient());
          signInApiRetrofit = DoubleCheck.reentrantCheck(signInApiRetrofit, local);
        }
      }
    }
    return (Retrofit) local;
  }

  /**
   * Sign-in API service; the favorites repository and the sign-in view model use it.
   */
  private SignInApiService getSignInApiService() {
    Object local = signInApiService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = signInApiService;
        if (local instanceof MemoizedSentinel) {
          local = new SignInApiService(getSignInApiRetrofit());
          signInApiService = DoubleCheck.reentrantCheck(signInApiService, local);
        }
      }
    }
    return (SignInApiService) local;
  }

  /**
   * Material group list loaded through the network module from the application context, then
   * reused by every parser built in the subcomponents.
   */
  private MaterialGroupListJson getMaterialGroupListJson() {
    Object local = materialGroupListJson;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = materialGroupListJson;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvideSmgsFactory.provideSmgs(appContext);
          materialGroupListJson = DoubleCheck.reentrantCheck(materialGroupListJson, local);
        }
      }
    }
    return (MaterialGroupListJson) local;
  }

  /**
   * Translations for the material groups, loaded and cached like the list above.
   */
  private MaterialGroupTranslationsJson getMaterialGroupTranslationsJson() {
    Object local = materialGroupTranslationsJson;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = materialGroupTranslationsJson;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvideSmgTranslationsFactory.provideSmgTranslations(appContext);
          materialGroupTranslationsJson = DoubleCheck.reentrantCheck(materialGroupTranslationsJson, local);
        }
      }
    }
    return (MaterialGroupTranslationsJson) local;
  }

  /**
   * Optimization CSV parser from the root module and application context; only the categories use
   * case uses it.
   */
  private OptimizationCsvParser getOptimizationCsvParser() {
    Object local = optimizationCsvParser;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = optimizationCsvParser;
        if (local instanceof MemoizedSentinel) {
          // The module instance is passed explicitly because this factory method is not static on
          // the module.
          local = SecoModule_ProvideOptimizationCsvParserFactory.provideOptimizationCsvParser(secoModule, appContext);
          optimizationCsvParser = DoubleCheck.reentrantCheck(optimizationCsvParser, local);
        }
      }
    }
    return (OptimizationCsvParser) local;
  }

  /**
   * Categories use case shared by every select-failure subcomponent; its first call also creates
   * the CSV parser.
   */
  private GetCategoriesUseCase getGetCategoriesUseCase() {
    Object local = getCategoriesUseCase;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = getCategoriesUseCase;
        if (local instanceof MemoizedSentinel) {
          // Ordering matters: the parser getter runs first and is memoized, so the parser is built
          // at most once even if this getter is reached again later.
          local = SecoModule_ProvideCategoriesFromCsvUseCaseFactory.provideCategoriesFromCsvUseCase(secoModule, getOptimizationCsvParser());
          getCategoriesUseCase = DoubleCheck.reentrantCheck(getCategoriesUseCase, local);
        }
      }
    }
    return (GetCategoriesUseCase) local;
  }

  /**
   * The application has no members to set, so this call returns without touching it.
   */
  @Override
  public void inject(SecoApplication application) {
  }

  /**
   * Each call returns a new builder, and each build() a new subcomponent. View models cached in
   * one subcomponent instance are never seen by another, while root-scoped objects are shared by
   * all of them.
   */
  @Override
  public MainComponent.Builder getMainComponentBuilder() {
    return new MainComponentBuilder();
  }

  @Override
  public SettingsComponent.Builder getSettingsComponentBuilder() {
    return new SettingsComponentBuilder();
  }

  @Override
  public DevelopmentComponent.Builder getDevelopmentComponentBuilder() {
    return new DevelopmentComponentBuilder();
  }

  @Override
  public ProductComponent.Builder getProductComponentBuilder() {
    return new ProductComponentBuilder();
  }

  @Override
  public SearchComponent.Builder getSearchComponentBuilder() {
    return new SearchComponentBuilder();
  }

  @Override
  public MaterialSearchComponent.Builder getMaterialSearchComponentBuilder() {
    return new MaterialSearchComponentBuilder();
  }

  @Override
  public ProductTreeComponent.Builder getProductTreeComponentBuilder() {
    return new ProductTreeComponentBuilder();
  }

  @Override
  public ProductTreeFilterComponent.Builder getProductTreeFilterComponentBuilder() {
    return new ProductTreeFilterComponentBuilder();
  }

  @Override
  public OnboardingComponent.Builder getOnboardingComponentBuilder() {
    return new OnboardingComponentBuilder();
  }

  /**
   * Builder for the sign-in screen; its subcomponent uses both API services and the shared auth
   * view model.
   */
  @Override
  public SignInComponent.Builder getSignInFragmentComponentBuilder() {
    return new SignInComponentBuilder();
  }

  @Override
  public CalculatorComponent.Builder getCalculatorComponentBuilder() {
    return new CalculatorComponentBuilder();
  }

  @Override
  public CalculatorSelectComponent.Builder getCalculatorsSelectComponentBuilder() {
    return new CalculatorSelectComponentBuilder();
  }

  @Override
  public ProductScannerComponent.Builder getProductScannerFragmentComponentBuilder() {
    return new ProductScannerComponentBuilder();
  }

  @Override
  public MillingComponent.Builder getMillingComponentBuilder() {
    return new MillingComponentBuilder();
  }

  @Override
  public DrillingComponent.Builder getDrillingComponentBuilder() {
    return new DrillingComponentBuilder();
  }

  @Override
  public ThreadingComponent.Builder getThreadingComponentBuilder() {
    return new ThreadingComponentBuilder();
  }

  @Override
  public FavoritesComponent.Builder getFavoritesComponentBuilder() {
    return new FavoritesComponentBuilder();
  }

  @Override
  public CompareComponent.Builder getCompareFragmentComponentBuilder() {
    return new CompareComponentBuilder();
  }

  @Override
  public MainNavigationComponent.Builder getMainNavigationFragmentComponentBuilder() {
    return new MainNavigationComponentBuilder();
  }

  @Override
  public SuggestComponent.Builder getSuggestComponentBuilder() {
    return new SuggestComponentBuilder();
  }

  @Override
  public FindComponent.Builder getFindComponentBuilder() {
    return new FindComponentBuilder();
  }

  /**
   * Builder for failure selection; its view model depends on the root-scoped categories use case
   * rather than on the repository.
   */
  @Override
  public SelectFailureComponent.Builder getSelectFailureComponentBuilder() {
    return new SelectFailureComponentBuilder();
  }

  @Override
  public ResolutionsComponent.Builder getResolutionsComponentBuilder() {
    return new ResolutionsComponentBuilder();
  }

  @Override
  public UtilitiesComponent.Builder getUtilitiesComponentBuilder() {
    return new UtilitiesComponentBuilder();
  }

  /**
   * Builder for material group selection; unlike the other subcomponents, it caches none of its
   * view models.
   */
  @Override
  public SelectMaterialGroupComponent.Builder getSelectMaterialGroupComponentBuilder() {
    return new SelectMaterialGroupComponentBuilder();
  }

  /**
   * Returns the same analytics instance that every fragment receives, typed as the interface.
   */
  @Override
  public SecoAnalytics getAnalytics() {
    return getSecoAnalyticsImpl();
  }

  /**
   * Repository at root scope. The unlocked read again returns a stored instance without
   * synchronizing.
   */
  @Override
  public SecoRepository getSecoRepository() {
    Object local = secoRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = secoRepository;
        if (local instanceof MemoizedSentinel) {
          // Arguments are evaluated left to right. The first call therefore builds the default
          // network stack (client, Retrofit, service), then the database and its manager, then
          // preferences. All three preference arguments are the same memoized object, created by
          // the first of those calls.
          local = new SecoRepository(appContext, getSecoApiService(), getSecoDatabaseManager(), getSecoPreferences(), getSecoPreferences(), getSecoPreferences());
          secoRepository = DoubleCheck.reentrantCheck(secoRepository, local);
        }
      }
    }
    return (SecoRepository) local;
  }

  /**
   * Favorites repository at root scope. Its first call can create both network stacks and the auth
   * view model.
   */
  @Override
  public FavoritesRepository getFavoritesRepository() {
    Object local = favoritesRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = favoritesRepository;
        if (local instanceof MemoizedSentinel) {
          // The sign-in service and the default service come from different Retrofit instances;
          // each is memoized, so repeated calls never build a second client.
          local = new FavoritesRepository(getAuthViewModel(), getSignInApiService(), getSecoApiService(), getSecoPreferences());
          favoritesRepository = DoubleCheck.reentrantCheck(favoritesRepository, local);
        }
      }
    }
    return (FavoritesRepository) local;
  }

  /**
   * Returns the context exactly as given to the builder, with no wrapping.
   */
  @Override
  public Context getAppContext() {
    return appContext;
  }

  /**
   * Collects the single required input. Each build() call makes a new root component with its own
   * module.
   */
  private static final class Builder implements SecoComponent.Builder {
    private Context appContext;

    @Override
    public Builder appContext(Context appContext) {
      // checkNotNull throws NullPointerException as soon as null is passed, rather than failing
      // later inside a provider.
      this.appContext = Preconditions.checkNotNull(appContext);
      return this;
    }

    @Override
    public SecoComponent build() {
      // Throws IllegalStateException when appContext was never set, so a component never exists
      // without a context.
      Preconditions.checkBuilderRequirement(appContext, Context.class);
      // A new module is created here rather than supplied by the caller, so module state is never
      // shared between builds.
      return new DaggerSecoComponent(new SecoModule(), appContext);
    }
  }

  /**
   * Builder with no inputs; everything the subcomponent needs comes from the enclosing root.
   */
  private final class MainComponentBuilder implements MainComponent.Builder {
    @Override
    public MainComponent build() {
      return new MainComponentImpl();
    }
  }

  /**
   * Inner, not static, class: it calls the root's getters directly, so its view model shares the
   * root's repository, auth view model and analytics.
   */
  private final class MainComponentImpl implements MainComponent {
    /**
     * Caches one main view model per subcomponent instance; another built subcomponent gets its
     * own.
     */
    private volatile Object mainViewModel = new MemoizedSentinel();

    private MainViewModel getMainViewModel() {
      Object local = mainViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = mainViewModel;
          if (local instanceof MemoizedSentinel) {
            // Preferences fill two parameters with one object. Creating this view model can
            // trigger the repository's full first build, including the network stack and database.
            local = new MainViewModel(getSecoPreferences(), getSecoRepository(), getAuthViewModel(), getSecoPreferences(), getSecoAnalyticsImpl());
            mainViewModel = DoubleCheck.reentrantCheck(mainViewModel, local);
          }
        }
      }
      return (MainViewModel) local;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * The view model is set before analytics. When the repository is not built yet, the first step
     * does that work before the activity receives anything.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectViewModel(instance, getMainViewModel());
      MainActivity_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      return instance;
    }
  }

  private final class SettingsComponentBuilder implements SettingsComponent.Builder {
    @Override
    public SettingsComponent build() {
      return new SettingsComponentImpl();
    }
  }

  /**
   * Settings subcomponent; its view model combines the shared auth view model with analytics.
   */
  private final class SettingsComponentImpl implements SettingsComponent {
    private volatile Object settingsViewModel = new MemoizedSentinel();

    private SettingsViewModel getSettingsViewModel() {
      Object local = settingsViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = settingsViewModel;
          if (local instanceof MemoizedSentinel) {
            // Takes the root's auth view model, so sign-in state seen in settings is the same
            // object other screens hold.
            local = new SettingsViewModel(getAuthViewModel(), getSecoAnalyticsImpl());
            settingsViewModel = DoubleCheck.reentrantCheck(settingsViewModel, local);
          }
        }
      }
      return (SettingsViewModel) local;
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    /**
     * Analytics goes in through the base-fragment injector, then the screen-specific view model.
     * Both are set before the same instance is returned.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      SettingsFragment_MembersInjector.injectViewModel(instance, getSettingsViewModel());
      return instance;
    }
  }

  private final class DevelopmentComponentBuilder implements DevelopmentComponent.Builder {
    @Override
    public DevelopmentComponent build() {
      return new DevelopmentComponentImpl();
    }
  }

  /**
   * Development settings subcomponent; its view model depends only on preferences.
   */
  private final class DevelopmentComponentImpl implements DevelopmentComponent {
    private volatile Object developmentViewModel = new MemoizedSentinel();

    private DevelopmentViewModel getDevelopmentViewModel() {
      Object local = developmentViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = developmentViewModel;
          if (local instanceof MemoizedSentinel) {
            // No repository or network dependency, so creating this view model stays local to
            // preferences.
            local = new DevelopmentViewModel(getSecoPreferences());
            developmentViewModel = DoubleCheck.reentrantCheck(developmentViewModel, local);
          }
        }
      }
      return (DevelopmentViewModel) local;
    }

    @Override
    public void inject(DevelopmentFragment fragment) {
      injectDevelopmentFragment(fragment);
    }

    private DevelopmentFragment injectDevelopmentFragment(DevelopmentFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      DevelopmentFragment_MembersInjector.injectViewModel(instance, getDevelopmentViewModel());
      return instance;
    }
  }

  private final class ProductComponentBuilder implements ProductComponent.Builder {
    @Override
    public ProductComponent build() {
      return new ProductComponentImpl();
    }
  }

  /**
   * Product details subcomponent, the only screen here that uses both repositories.
   */
  private final class ProductComponentImpl implements ProductComponent {
    private volatile Object productViewModel = new MemoizedSentinel();

    private ProductViewModel getProductViewModel() {
      Object local = productViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = productViewModel;
          if (local instanceof MemoizedSentinel) {
            // The first call can build both repositories and therefore both network stacks, the
            // database and the auth view model.
            local = new ProductViewModel(getSecoRepository(), getFavoritesRepository(), getSecoAnalyticsImpl(), getSecoPreferences());
            productViewModel = DoubleCheck.reentrantCheck(productViewModel, local);
          }
        }
      }
      return (ProductViewModel) local;
    }

    @Override
    public void inject(ProductFragment fragment) {
      injectProductFragment(fragment);
    }

    private ProductFragment injectProductFragment(ProductFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      ProductFragment_MembersInjector.injectViewModel(instance, getProductViewModel());
      return instance;
    }
  }

  private final class SearchComponentBuilder implements SearchComponent.Builder {
    @Override
    public SearchComponent build() {
      return new SearchComponentImpl();
    }
  }

  /**
   * Product search subcomponent; its view model caches per subcomponent instance.
   */
  private final class SearchComponentImpl implements SearchComponent {
    private volatile Object searchViewModel = new MemoizedSentinel();

    private SearchViewModel getSearchViewModel() {
      Object local = searchViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = searchViewModel;
          if (local instanceof MemoizedSentinel) {
            // The preferences object appears in two parameters; both receive the same instance.
            local = new SearchViewModel(getSecoRepository(), getSecoPreferences(), getSecoPreferences());
            searchViewModel = DoubleCheck.reentrantCheck(searchViewModel, local);
          }
        }
      }
      return (SearchViewModel) local;
    }

    @Override
    public void inject(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }

    private SearchFragment injectSearchFragment(SearchFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      SearchFragment_MembersInjector.injectViewModel(instance, getSearchViewModel());
      return instance;
    }
  }

  private final class MaterialSearchComponentBuilder implements MaterialSearchComponent.Builder {
    @Override
    public MaterialSearchComponent build() {
      return new MaterialSearchComponentImpl();
    }
  }

  /**
   * Material search subcomponent, wired the same way as product search but with its own view model
   * type.
   */
  private final class MaterialSearchComponentImpl implements MaterialSearchComponent {
    private volatile Object materialSearchViewModel = new MemoizedSentinel();

    private MaterialSearchViewModel getMaterialSearchViewModel() {
      Object local = materialSearchViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = materialSearchViewModel;
          if (local instanceof MemoizedSentinel) {
            // Same dependency shape as the product search view model: the shared repository and
            // one preferences object passed twice.
            local = new MaterialSearchViewModel(getSecoRepository(), getSecoPreferences(), getSecoPreferences());
            materialSearchViewModel = DoubleCheck.reentrantCheck(materialSearchViewModel, local);
          }
        }
      }
      return (MaterialSearchViewModel) local;
    }

    @Override
    public void inject(MaterialSearchFragment fragment) {
      injectMaterialSearchFragment(fragment);
    }

    private MaterialSearchFragment injectMaterialSearchFragment(MaterialSearchFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      MaterialSearchFragment_MembersInjector.injectViewModel(instance, getMaterialSearchViewModel());
      return instance;
    }
  }

  private final class ProductTreeComponentBuilder implements ProductTreeComponent.Builder {
    @Override
    public ProductTreeComponent build() {
      return new ProductTreeComponentImpl();
    }
  }

  /**
   * Product tree subcomponent; its view model needs only the repository and analytics.
   */
  private final class ProductTreeComponentImpl implements ProductTreeComponent {
    private volatile Object productTreeViewModel = new MemoizedSentinel();

    private ProductTreeViewModel getProductTreeViewModel() {
      Object local = productTreeViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = productTreeViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new ProductTreeViewModel(getSecoRepository(), getSecoAnalyticsImpl());
            productTreeViewModel = DoubleCheck.reentrantCheck(productTreeViewModel, local);
          }
        }
      }
      return (ProductTreeViewModel) local;
    }

    @Override
    public void inject(ProductTreeFragment fragment) {
      injectProductTreeFragment(fragment);
    }

    private ProductTreeFragment injectProductTreeFragment(ProductTreeFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      ProductTreeFragment_MembersInjector.injectViewModel(instance, getProductTreeViewModel());
      return instance;
    }
  }

  private final class ProductTreeFilterComponentBuilder implements ProductTreeFilterComponent.Builder {
    @Override
    public ProductTreeFilterComponent build() {
      return new ProductTreeFilterComponentImpl();
    }
  }

  /**
   * Filter subcomponent for the product tree; it combines repository data with parsed material
   * groups.
   */
  private final class ProductTreeFilterComponentImpl implements ProductTreeFilterComponent {
    private volatile Object productTreeFilterViewModel = new MemoizedSentinel();

    /**
     * Not memoized: each call wraps the root's shared JSON objects in a new parser.
     */
    private MaterialGroupsParser getMaterialGroupsParser() {
      return new MaterialGroupsParser(DaggerSecoComponent.this.getMaterialGroupListJson(), DaggerSecoComponent.this.getMaterialGroupTranslationsJson());
    }

    /**
     * Also unmemoized; it builds a new parser on every call through the method above.
     */
    private GetMaterialGroupsUseCase getGetMaterialGroupsUseCase() {
      return new GetMaterialGroupsUseCase(getMaterialGroupsParser());
    }

    /**
     * The use case getter runs only inside the creation branch. Parser and use case are therefore
     * built once per subcomponent instance, together with the view model.
     */
    private ProductTreeFilterViewModel getProductTreeFilterViewModel() {
      Object local = productTreeFilterViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = productTreeFilterViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new ProductTreeFilterViewModel(getSecoRepository(), getSecoPreferences(), getSecoAnalyticsImpl(), getGetMaterialGroupsUseCase());
            productTreeFilterViewModel = DoubleCheck.reentrantCheck(productTreeFilterViewModel, local);
          }
        }
      }
      return (ProductTreeFilterViewModel) local;
    }

    @Override
    public void inject(ProductTreeFilterFragment fragment) {
      injectProductTreeFilterFragment(fragment);
    }

    private ProductTreeFilterFragment injectProductTreeFilterFragment(ProductTreeFilterFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      ProductTreeFilterFragment_MembersInjector.injectViewModel(instance, getProductTreeFilterViewModel());
      return instance;
    }
  }

  private final class OnboardingComponentBuilder implements OnboardingComponent.Builder {
    @Override
    public OnboardingComponent build() {
      return new OnboardingComponentImpl();
    }
  }

  /**
   * Onboarding subcomponent holding four lazily created view models; each inject builds only what
   * its fragment needs.
   */
  private final class OnboardingComponentImpl implements OnboardingComponent {
    private volatile Object onboardingOfflineDataViewModel = new MemoizedSentinel();

    private volatile Object onboardingMarketViewModel = new MemoizedSentinel();

    private volatile Object onboardingViewModel = new MemoizedSentinel();

    private volatile Object onboardingSignInViewModel = new MemoizedSentinel();

    private OnboardingOfflineDataViewModel getOnboardingOfflineDataViewModel() {
      Object local = onboardingOfflineDataViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = onboardingOfflineDataViewModel;
          if (local instanceof MemoizedSentinel) {
            // Offline-data view model; its first call may build the repository and everything
            // behind it.
            local = new OnboardingOfflineDataViewModel(getSecoPreferences(), getSecoRepository(), getSecoAnalyticsImpl());
            onboardingOfflineDataViewModel = DoubleCheck.reentrantCheck(onboardingOfflineDataViewModel, local);
          }
        }
      }
      return (OnboardingOfflineDataViewModel) local;
    }

    private OnboardingMarketViewModel getOnboardingMarketViewModel() {
      Object local = onboardingMarketViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = onboardingMarketViewModel;
          if (local instanceof MemoizedSentinel) {
            // Markets view model; uses the repository without preferences.
            local = new OnboardingMarketViewModel(getSecoRepository(), getSecoAnalyticsImpl());
            onboardingMarketViewModel = DoubleCheck.reentrantCheck(onboardingMarketViewModel, local);
          }
        }
      }
      return (OnboardingMarketViewModel) local;
    }

    private OnboardingViewModel getOnboardingViewModel() {
      Object local = onboardingViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = onboardingViewModel;
          if (local instanceof MemoizedSentinel) {
            // View model for terms of use; needs only preferences.
            local = new OnboardingViewModel(getSecoPreferences());
            onboardingViewModel = DoubleCheck.reentrantCheck(onboardingViewModel, local);
          }
        }
      }
      return (OnboardingViewModel) local;
    }

    private OnboardingSignInViewModel getOnboardingSignInViewModel() {
      Object local = onboardingSignInViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = onboardingSignInViewModel;
          if (local instanceof MemoizedSentinel) {
            // The sign-in step of onboarding wraps the root's auth view model, the same one the
            // main screens use.
            local = new OnboardingSignInViewModel(getAuthViewModel());
            onboardingSignInViewModel = DoubleCheck.reentrantCheck(onboardingSignInViewModel, local);
          }
        }
      }
      return (OnboardingSignInViewModel) local;
    }

    @Override
    public void inject(OnboardingNavigationFragment fragment) {
      injectOnboardingNavigationFragment(fragment);
    }

    @Override
    public void inject(OfflineFragment fragment) {
      injectOfflineFragment(fragment);
    }

    @Override
    public void inject(MarketsFragment fragment) {
      injectMarketsFragment(fragment);
    }

    @Override
    public void inject(TermsOfUseFragment fragment) {
      injectTermsOfUseFragment(fragment);
    }

    @Override
    public void inject(OnboardingSignInFragment fragment) {
      injectOnboardingSignInFragment(fragment);
    }

    /**
     * The navigation host gets analytics only; no onboarding view model is created for it.
     */
    private OnboardingNavigationFragment injectOnboardingNavigationFragment(OnboardingNavigationFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      return instance;
    }

    private OfflineFragment injectOfflineFragment(OfflineFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      // Offline screen receives the offline-data view model; repeated injections within this
      // subcomponent reuse it.
      OfflineFragment_MembersInjector.injectViewModel(instance, getOnboardingOfflineDataViewModel());
      return instance;
    }

    private MarketsFragment injectMarketsFragment(MarketsFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      MarketsFragment_MembersInjector.injectViewModel(instance, getOnboardingMarketViewModel());
      return instance;
    }

    private TermsOfUseFragment injectTermsOfUseFragment(TermsOfUseFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      TermsOfUseFragment_MembersInjector.injectViewModel(instance, getOnboardingViewModel());
      return instance;
    }

    private OnboardingSignInFragment injectOnboardingSignInFragment(OnboardingSignInFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      OnboardingSignInFragment_MembersInjector.injectViewModel(instance, getOnboardingSignInViewModel());
      return instance;
    }
  }

  private final class SignInComponentBuilder implements SignInComponent.Builder {
    @Override
    public SignInComponent build() {
      return new SignInComponentImpl();
    }
  }

  /**
   * Sign-in subcomponent; its view model talks to both API services.
   */
  private final class SignInComponentImpl implements SignInComponent {
    private volatile Object signInViewModel = new MemoizedSentinel();

    private SignInViewModel getSignInViewModel() {
      Object local = signInViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = signInViewModel;
          if (local instanceof MemoizedSentinel) {
            // Combines the sign-in service, shared auth state, the default service and analytics.
            // The first call can build both network stacks.
            local = new SignInViewModel(getSignInApiService(), getAuthViewModel(), getSecoApiService(), getSecoAnalyticsImpl());
            signInViewModel = DoubleCheck.reentrantCheck(signInViewModel, local);
          }
        }
      }
      return (SignInViewModel) local;
    }

    @Override
    public void inject(SignInFragment fragment) {
      injectSignInFragment(fragment);
    }

    /**
     * Only the view model is set; no analytics goes through the base-fragment injector here.
     * Analytics reaches sign-in through the view model's constructor instead.
     */
    private SignInFragment injectSignInFragment(SignInFragment instance) {
      SignInFragment_MembersInjector.injectViewModel(instance, getSignInViewModel());
      return instance;
    }
  }

  private final class CalculatorComponentBuilder implements CalculatorComponent.Builder {
    @Override
    public CalculatorComponent build() {
      return new CalculatorComponentImpl();
    }
  }

  /**
   * Turning calculators subcomponent with three view models, each built from preferences alone.
   */
  private final class CalculatorComponentImpl implements CalculatorComponent {
    private volatile Object groovingViewModel = new MemoizedSentinel();

    private volatile Object turningViewModel = new MemoizedSentinel();

    private volatile Object toleranceViewModel = new MemoizedSentinel();

    private GroovingViewModel getGroovingViewModel() {
      Object local = groovingViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = groovingViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new GroovingViewModel(getSecoPreferences());
            groovingViewModel = DoubleCheck.reentrantCheck(groovingViewModel, local);
          }
        }
      }
      return (GroovingViewModel) local;
    }

    private TurningViewModel getTurningViewModel() {
      Object local = turningViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = turningViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new TurningViewModel(getSecoPreferences());
            turningViewModel = DoubleCheck.reentrantCheck(turningViewModel, local);
          }
        }
      }
      return (TurningViewModel) local;
    }

    private ToleranceViewModel getToleranceViewModel() {
      Object local = toleranceViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = toleranceViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new ToleranceViewModel(getSecoPreferences());
            toleranceViewModel = DoubleCheck.reentrantCheck(toleranceViewModel, local);
          }
        }
      }
      return (ToleranceViewModel) local;
    }

    @Override
    public void inject(GroovingFragment fragment) {
      injectGroovingFragment(fragment);
    }

    @Override
    public void inject(GeneralTurningFragment fragment) {
      injectGeneralTurningFragment(fragment);
    }

    @Override
    public void inject(ToleranceFragment fragment) {
      injectToleranceFragment(fragment);
    }

    private GroovingFragment injectGroovingFragment(GroovingFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      // The setter named injectTurningViewModel receives the grooving view model here, not the
      // turning one.
      GroovingFragment_MembersInjector.injectTurningViewModel(instance, getGroovingViewModel());
      return instance;
    }

    private GeneralTurningFragment injectGeneralTurningFragment(GeneralTurningFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      // The general turning screen gets the turning view model through a setter of the same name
      // as the grooving screen's.
      GeneralTurningFragment_MembersInjector.injectTurningViewModel(instance, getTurningViewModel());
      return instance;
    }

    private ToleranceFragment injectToleranceFragment(ToleranceFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      // The tolerance screen uses the generic view model setter rather than a turning-specific
      // one.
      ToleranceFragment_MembersInjector.injectViewModel(instance, getToleranceViewModel());
      return instance;
    }
  }

  private final class CalculatorSelectComponentBuilder implements CalculatorSelectComponent.Builder {
    @Override
    public CalculatorSelectComponent build() {
      return new CalculatorSelectComponentImpl();
    }
  }

  /**
   * Calculator selection subcomponent; one cached view model based on preferences.
   */
  private final class CalculatorSelectComponentImpl implements CalculatorSelectComponent {
    private volatile Object calculatorsViewModel = new MemoizedSentinel();

    private CalculatorsViewModel getCalculatorsViewModel() {
      Object local = calculatorsViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = calculatorsViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new CalculatorsViewModel(getSecoPreferences());
            calculatorsViewModel = DoubleCheck.reentrantCheck(calculatorsViewModel, local);
          }
        }
      }
      return (CalculatorsViewModel) local;
    }

    @Override
    public void inject(CalculatorsSelectFragment fragment) {
      injectCalculatorsSelectFragment(fragment);
    }

    private CalculatorsSelectFragment injectCalculatorsSelectFragment(CalculatorsSelectFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      CalculatorsSelectFragment_MembersInjector.injectViewModel(instance, getCalculatorsViewModel());
      return instance;
    }
  }

  private final class ProductScannerComponentBuilder implements ProductScannerComponent.Builder {
    @Override
    public ProductScannerComponent build() {
      return new ProductScannerComponentImpl();
    }
  }

  /**
   * Scanner subcomponent; its view model uses the repository and preferences.
   */
  private final class ProductScannerComponentImpl implements ProductScannerComponent {
    private volatile Object productScannerViewModel = new MemoizedSentinel();

    private ProductScannerViewModel getProductScannerViewModel() {
      Object local = productScannerViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = productScannerViewModel;
          if (local instanceof MemoizedSentinel) {
            // The first call may build the repository and with it the default network stack and
            // database.
            local = new ProductScannerViewModel(getSecoRepository(), getSecoPreferences());
            productScannerViewModel = DoubleCheck.reentrantCheck(productScannerViewModel, local);
          }
        }
      }
      return (ProductScannerViewModel) local;
    }

    @Override
    public void inject(ProductScannerFragment fragment) {
      injectProductScannerFragment(fragment);
    }

    private ProductScannerFragment injectProductScannerFragment(ProductScannerFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      ProductScannerFragment_MembersInjector.injectViewModel(instance, getProductScannerViewModel());
      return instance;
    }
  }

  private final class MillingComponentBuilder implements MillingComponent.Builder {
    @Override
    public MillingComponent build() {
      return new MillingComponentImpl();
    }
  }

  /**
   * Milling subcomponent with separate shoulder, face and disc view models, each from preferences
   * alone.
   */
  private final class MillingComponentImpl implements MillingComponent {
    private volatile Object shoulderViewModel = new MemoizedSentinel();

    private volatile Object faceViewModel = new MemoizedSentinel();

    private volatile Object discViewModel = new MemoizedSentinel();

    private ShoulderViewModel getShoulderViewModel() {
      Object local = shoulderViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = shoulderViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new ShoulderViewModel(getSecoPreferences());
            shoulderViewModel = DoubleCheck.reentrantCheck(shoulderViewModel, local);
          }
        }
      }
      return (ShoulderViewModel) local;
    }

    private FaceViewModel getFaceViewModel() {
      Object local = faceViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = faceViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new FaceViewModel(getSecoPreferences());
            faceViewModel = DoubleCheck.reentrantCheck(faceViewModel, local);
          }
        }
      }
      return (FaceViewModel) local;
    }

    private DiscViewModel getDiscViewModel() {
      Object local = discViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = discViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new DiscViewModel(getSecoPreferences());
            discViewModel = DoubleCheck.reentrantCheck(discViewModel, local);
          }
        }
      }
      return (DiscViewModel) local;
    }

    @Override
    public void inject(MillingShoulderFragment fragment) {
      injectMillingShoulderFragment(fragment);
    }

    @Override
    public void inject(MillingFaceFragment fragment) {
      injectMillingFaceFragment(fragment);
    }

    @Override
    public void inject(MillingDiscFragment fragment) {
      injectMillingDiscFragment(fragment);
    }

    private MillingShoulderFragment injectMillingShoulderFragment(MillingShoulderFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      // Each milling fragment uses a setter named injectMillingViewModel but receives its own view
      // model type.
      MillingShoulderFragment_MembersInjector.injectMillingViewModel(instance, getShoulderViewModel());
      return instance;
    }

    private MillingFaceFragment injectMillingFaceFragment(MillingFaceFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      MillingFaceFragment_MembersInjector.injectMillingViewModel(instance, getFaceViewModel());
      return instance;
    }

    private MillingDiscFragment injectMillingDiscFragment(MillingDiscFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      MillingDiscFragment_MembersInjector.injectMillingViewModel(instance, getDiscViewModel());
      return instance;
    }
  }

  private final class DrillingComponentBuilder implements DrillingComponent.Builder {
    @Override
    public DrillingComponent build() {
      return new DrillingComponentImpl();
    }
  }

  /**
   * Drilling subcomponent with a single preferences-based view model.
   */
  private final class DrillingComponentImpl implements DrillingComponent {
    private volatile Object drillingViewModel = new MemoizedSentinel();

    private DrillingViewModel getDrillingViewModel() {
      Object local = drillingViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = drillingViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new DrillingViewModel(getSecoPreferences());
            drillingViewModel = DoubleCheck.reentrantCheck(drillingViewModel, local);
          }
        }
      }
      return (DrillingViewModel) local;
    }

    @Override
    public void inject(DrillingIndexFragment fragment) {
      injectDrillingIndexFragment(fragment);
    }

    private DrillingIndexFragment injectDrillingIndexFragment(DrillingIndexFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      DrillingIndexFragment_MembersInjector.injectDrillingViewModel(instance, getDrillingViewModel());
      return instance;
    }
  }

  private final class ThreadingComponentBuilder implements ThreadingComponent.Builder {
    @Override
    public ThreadingComponent build() {
      return new ThreadingComponentImpl();
    }
  }

  /**
   * Threading subcomponent; thread milling and thread turning each get their own cached view
   * model.
   */
  private final class ThreadingComponentImpl implements ThreadingComponent {
    private volatile Object threadMillingViewModel = new MemoizedSentinel();

    private volatile Object threadTurningViewModel = new MemoizedSentinel();

    private ThreadMillingViewModel getThreadMillingViewModel() {
      Object local = threadMillingViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = threadMillingViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new ThreadMillingViewModel(getSecoPreferences());
            threadMillingViewModel = DoubleCheck.reentrantCheck(threadMillingViewModel, local);
          }
        }
      }
      return (ThreadMillingViewModel) local;
    }

    private ThreadTurningViewModel getThreadTurningViewModel() {
      Object local = threadTurningViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = threadTurningViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new ThreadTurningViewModel(getSecoPreferences());
            threadTurningViewModel = DoubleCheck.reentrantCheck(threadTurningViewModel, local);
          }
        }
      }
      return (ThreadTurningViewModel) local;
    }

    @Override
    public void inject(ThreadMillingFragment fragment) {
      injectThreadMillingFragment(fragment);
    }

    @Override
    public void inject(ThreadTurningFragment fragment) {
      injectThreadTurningFragment(fragment);
    }

    private ThreadMillingFragment injectThreadMillingFragment(ThreadMillingFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      // The thread milling fragment gets its view model through a setter named for milling, unlike
      // the turning one below.
      ThreadMillingFragment_MembersInjector.injectMillingViewModel(instance, getThreadMillingViewModel());
      return instance;
    }

    private ThreadTurningFragment injectThreadTurningFragment(ThreadTurningFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      ThreadTurningFragment_MembersInjector.injectTurningViewModel(instance, getThreadTurningViewModel());
      return instance;
    }
  }

  private final class FavoritesComponentBuilder implements FavoritesComponent.Builder {
    @Override
    public FavoritesComponent build() {
      return new FavoritesComponentImpl();
    }
  }

  /**
   * Favorites screen subcomponent built on the root-scoped favorites repository.
   */
  private final class FavoritesComponentImpl implements FavoritesComponent {
    private volatile Object favoritesViewModel = new MemoizedSentinel();

    private FavoritesViewModel getFavoritesViewModel() {
      Object local = favoritesViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = favoritesViewModel;
          if (local instanceof MemoizedSentinel) {
            // Preferences fill two parameters with one object; the first call may build the
            // favorites repository and both network stacks.
            local = new FavoritesViewModel(getFavoritesRepository(), getSecoPreferences(), getSecoPreferences(), getSecoAnalyticsImpl());
            favoritesViewModel = DoubleCheck.reentrantCheck(favoritesViewModel, local);
          }
        }
      }
      return (FavoritesViewModel) local;
    }

    @Override
    public void inject(FavoritesFragment fragment) {
      injectFavoritesFragment(fragment);
    }

    private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      FavoritesFragment_MembersInjector.injectViewModel(instance, getFavoritesViewModel());
      return instance;
    }
  }

  private final class CompareComponentBuilder implements CompareComponent.Builder {
    @Override
    public CompareComponent build() {
      return new CompareComponentImpl();
    }
  }

  /**
   * Comparison subcomponent with three view models. They share the repository, and two of them
   * also take preferences.
   */
  private final class CompareComponentImpl implements CompareComponent {
    private volatile Object compareViewModel = new MemoizedSentinel();

    private volatile Object compareGradeResultViewModel = new MemoizedSentinel();

    private volatile Object compareGeometryResultViewModel = new MemoizedSentinel();

    private CompareViewModel getCompareViewModel() {
      Object local = compareViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = compareViewModel;
          if (local instanceof MemoizedSentinel) {
            // The main comparison view model takes only the repository.
            local = new CompareViewModel(getSecoRepository());
            compareViewModel = DoubleCheck.reentrantCheck(compareViewModel, local);
          }
        }
      }
      return (CompareViewModel) local;
    }

    private CompareGradeResultViewModel getCompareGradeResultViewModel() {
      Object local = compareGradeResultViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = compareGradeResultViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new CompareGradeResultViewModel(getSecoRepository(), getSecoPreferences());
            compareGradeResultViewModel = DoubleCheck.reentrantCheck(compareGradeResultViewModel, local);
          }
        }
      }
      return (CompareGradeResultViewModel) local;
    }

    private CompareGeometryResultViewModel getCompareGeometryResultViewModel() {
      Object local = compareGeometryResultViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = compareGeometryResultViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new CompareGeometryResultViewModel(getSecoRepository(), getSecoPreferences());
            compareGeometryResultViewModel = DoubleCheck.reentrantCheck(compareGeometryResultViewModel, local);
          }
        }
      }
      return (CompareGeometryResultViewModel) local;
    }

    @Override
    public void inject(CompareFragment fragment) {
      injectCompareFragment(fragment);
    }

    @Override
    public void inject(CompareGradeResultFragment fragment) {
      injectCompareGradeResultFragment(fragment);
    }

    @Override
    public void inject(CompareGeometryResultFragment fragment) {
      injectCompareGeometryResultFragment(fragment);
    }

    private CompareFragment injectCompareFragment(CompareFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      CompareFragment_MembersInjector.injectViewModel(instance, getCompareViewModel());
      return instance;
    }

    private CompareGradeResultFragment injectCompareGradeResultFragment(CompareGradeResultFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      CompareGradeResultFragment_MembersInjector.injectViewModel(instance, getCompareGradeResultViewModel());
      return instance;
    }

    private CompareGeometryResultFragment injectCompareGeometryResultFragment(CompareGeometryResultFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      CompareGeometryResultFragment_MembersInjector.injectViewModel(instance, getCompareGeometryResultViewModel());
      return instance;
    }
  }

  /**
   * Builder for the navigation host that needs no view model.
   */
  private final class MainNavigationComponentBuilder implements MainNavigationComponent.Builder {
    @Override
    public MainNavigationComponent build() {
      return new MainNavigationComponentImpl();
    }
  }

  /**
   * Holds no cached objects; its only job is handing analytics to the navigation fragment.
   */
  private final class MainNavigationComponentImpl implements MainNavigationComponent {
    @Override
    public void inject(MainNavigationFragment fragment) {
      injectMainNavigationFragment(fragment);
    }

    private MainNavigationFragment injectMainNavigationFragment(MainNavigationFragment instance) {
      // Uses the navigation fragment's own analytics setter, not the base-fragment injector the
      // other screens use.
      MainNavigationFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      return instance;
    }
  }

  private final class SuggestComponentBuilder implements SuggestComponent.Builder {
    @Override
    public SuggestComponent build() {
      return new SuggestComponentImpl();
    }
  }

  /**
   * Suggestion web-view subcomponent; its view model needs only the repository.
   */
  private final class SuggestComponentImpl implements SuggestComponent {
    private volatile Object suggestViewModel = new MemoizedSentinel();

    private SuggestViewModel getSuggestViewModel() {
      Object local = suggestViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = suggestViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new SuggestViewModel(getSecoRepository());
            suggestViewModel = DoubleCheck.reentrantCheck(suggestViewModel, local);
          }
        }
      }
      return (SuggestViewModel) local;
    }

    @Override
    public void inject(SuggestWebViewFragment fragment) {
      injectSuggestWebViewFragment(fragment);
    }

    private SuggestWebViewFragment injectSuggestWebViewFragment(SuggestWebViewFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      SuggestWebViewFragment_MembersInjector.injectViewModel(instance, getSuggestViewModel());
      return instance;
    }
  }

  private final class FindComponentBuilder implements FindComponent.Builder {
    @Override
    public FindComponent build() {
      return new FindComponentImpl();
    }
  }

  /**
   * Find subcomponent; its view model combines preferences with the repository.
   */
  private final class FindComponentImpl implements FindComponent {
    private volatile Object findViewModel = new MemoizedSentinel();

    private FindViewModel getFindViewModel() {
      Object local = findViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = findViewModel;
          if (local instanceof MemoizedSentinel) {
            local = new FindViewModel(getSecoPreferences(), getSecoRepository());
            findViewModel = DoubleCheck.reentrantCheck(findViewModel, local);
          }
        }
      }
      return (FindViewModel) local;
    }

    @Override
    public void inject(FindFragment fragment) {
      injectFindFragment(fragment);
    }

    private FindFragment injectFindFragment(FindFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      FindFragment_MembersInjector.injectViewModel(instance, getFindViewModel());
      return instance;
    }
  }

  private final class SelectFailureComponentBuilder implements SelectFailureComponent.Builder {
    @Override
    public SelectFailureComponent build() {
      return new SelectFailureComponentImpl();
    }
  }

  /**
   * Failure selection subcomponent built on the root-scoped categories use case.
   */
  private final class SelectFailureComponentImpl implements SelectFailureComponent {
    private volatile Object selectFailureViewModel = new MemoizedSentinel();

    private SelectFailureViewModel getSelectFailureViewModel() {
      Object local = selectFailureViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = selectFailureViewModel;
          if (local instanceof MemoizedSentinel) {
            // The first call builds the CSV parser and the categories use case at root scope, so
            // later subcomponents reuse them.
            local = new SelectFailureViewModel(getGetCategoriesUseCase());
            selectFailureViewModel = DoubleCheck.reentrantCheck(selectFailureViewModel, local);
          }
        }
      }
      return (SelectFailureViewModel) local;
    }

    @Override
    public void inject(SelectFailureFragment fragment) {
      injectSelectFailureFragment(fragment);
    }

    private SelectFailureFragment injectSelectFailureFragment(SelectFailureFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      SelectFailureFragment_MembersInjector.injectViewModel(instance, getSelectFailureViewModel());
      return instance;
    }
  }

  private final class ResolutionsComponentBuilder implements ResolutionsComponent.Builder {
    @Override
    public ResolutionsComponent build() {
      return new ResolutionsComponentImpl();
    }
  }

  /**
   * Resolutions subcomponent whose view model has no dependencies at all.
   */
  private final class ResolutionsComponentImpl implements ResolutionsComponent {
    private volatile Object resolutionsViewModel = new MemoizedSentinel();

    private ResolutionsViewModel getResolutionsViewModel() {
      Object local = resolutionsViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = resolutionsViewModel;
          if (local instanceof MemoizedSentinel) {
            // A no-argument constructor, yet still memoized, so one subcomponent instance hands
            // the same view model to every injection.
            local = new ResolutionsViewModel();
            resolutionsViewModel = DoubleCheck.reentrantCheck(resolutionsViewModel, local);
          }
        }
      }
      return (ResolutionsViewModel) local;
    }

    @Override
    public void inject(ResolutionsFragment fragment) {
      injectResolutionsFragment(fragment);
    }

    private ResolutionsFragment injectResolutionsFragment(ResolutionsFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      ResolutionsFragment_MembersInjector.injectViewModel(instance, getResolutionsViewModel());
      return instance;
    }
  }

  private final class UtilitiesComponentBuilder implements UtilitiesComponent.Builder {
    @Override
    public UtilitiesComponent build() {
      return new UtilitiesComponentImpl();
    }
  }

  /**
   * Utilities subcomponent; the fragment receives preferences directly as well as a view model.
   */
  private final class UtilitiesComponentImpl implements UtilitiesComponent {
    private volatile Object utilitiesViewModel = new MemoizedSentinel();

    private UtilitiesViewModel getUtilitiesViewModel() {
      Object local = utilitiesViewModel;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = utilitiesViewModel;
          if (local instanceof MemoizedSentinel) {
            // Built on the shared auth view model, so utilities sees the same sign-in state as the
            // other screens.
            local = new UtilitiesViewModel(getAuthViewModel());
            utilitiesViewModel = DoubleCheck.reentrantCheck(utilitiesViewModel, local);
          }
        }
      }
      return (UtilitiesViewModel) local;
    }

    @Override
    public void inject(UtilitiesFragment fragment) {
      injectUtilitiesFragment(fragment);
    }

    private UtilitiesFragment injectUtilitiesFragment(UtilitiesFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      // Preferences go in before the view model; both are root or subcomponent singletons, so
      // repeat injections receive the same objects.
      UtilitiesFragment_MembersInjector.injectPreferences(instance, getSecoPreferences());
      UtilitiesFragment_MembersInjector.injectViewModel(instance, getUtilitiesViewModel());
      return instance;
    }
  }

  private final class SelectMaterialGroupComponentBuilder implements SelectMaterialGroupComponent.Builder {
    @Override
    public SelectMaterialGroupComponent build() {
      return new SelectMaterialGroupComponentImpl();
    }
  }

  /**
   * Material group selection subcomponent. Nothing here is cached, so every call to a getter below
   * builds new objects around the root's shared JSON data.
   */
  private final class SelectMaterialGroupComponentImpl implements SelectMaterialGroupComponent {
    /**
     * A new parser on each call, wrapping the root-scoped list and translation JSON.
     */
    private MaterialGroupsParser getMaterialGroupsParser() {
      return new MaterialGroupsParser(DaggerSecoComponent.this.getMaterialGroupListJson(), DaggerSecoComponent.this.getMaterialGroupTranslationsJson());
    }

    private GetMaterialGroupsUseCase getGetMaterialGroupsUseCase() {
      return new GetMaterialGroupsUseCase(getMaterialGroupsParser());
    }

    /**
     * No cached field backs this view model. Each injection of the category fragment creates a new
     * view model, use case and parser, unlike every other subcomponent here.
     */
    private SelectMaterialViewModel getSelectMaterialViewModel() {
      return new SelectMaterialViewModel(getGetMaterialGroupsUseCase());
    }

    @Override
    public void inject(SelectMaterialCategoryFragment fragment) {
      injectSelectMaterialCategoryFragment(fragment);
    }

    @Override
    public void inject(MaterialGroupDetailsBottomSheet fragment) {
      injectMaterialGroupDetailsBottomSheet(fragment);
    }

    private SelectMaterialCategoryFragment injectSelectMaterialCategoryFragment(SelectMaterialCategoryFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, getSecoAnalyticsImpl());
      // Each call creates a new view model and its parser chain before setting them on the
      // fragment.
      SelectMaterialCategoryFragment_MembersInjector.injectViewModel(instance, getSelectMaterialViewModel());
      return instance;
    }

    private MaterialGroupDetailsBottomSheet injectMaterialGroupDetailsBottomSheet(MaterialGroupDetailsBottomSheet instance) {
      // The bottom sheet receives only the shared preferences object, through a setter named for
      // market preferences; it gets no analytics and no view model.
      MaterialGroupDetailsBottomSheet_MembersInjector.injectMarketPreferences(instance, getSecoPreferences());
      return instance;
    }
  }
}
