/*
 * Sets the thirteen field dependencies of a StoresViewModel that already exists. injectMembers
 * asks each provider for its value when the call runs and hands it to a matching static setter,
 * which assigns one field directly. The order runs from the repositories through session, work
 * scheduling and analytics to the use case, preferences, event bus, insets and content-card
 * observer. StoresViewModel_Factory reuses these same static setters after constructing the view
 * model, so changing a setter's signature affects both classes. Because the setters assign fields
 * directly, each target field must be visible within this package.
 */
package com.ralvivel.consumer.stores.home;

import androidx.work.WorkManager;

import com.ralvivel.consumer.contentcard.ContentCardsLifecycleObserver;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.stores.StoreAnalytics;
import com.ralvivel.consumer.stores.domain.usecases.GetStoresUseCase;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.shared.flexben.api.FlexbenRepository;
import com.ralvivel.shared.main.api.MainEventBus;
import com.ralvivel.shared.main.api.MainInsetsProvider;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

import javax.inject.Named;

public final class StoresViewModel_MembersInjector implements MembersInjector<StoresViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private final Provider<OldAuthRepository> authRepositoryProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<StoreAnalytics> analyticsProvider;

  private final Provider<String> currentCountryProvider;

  private final Provider<GetStoresUseCase> getStoresUseCaseProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<MainEventBus> mainEventBusProvider;

  private final Provider<MainInsetsProvider> mainInsetsProvider;

  private final Provider<ContentCardsLifecycleObserver> contentCardsObserverProvider;

  /**
   * Stores the thirteen providers without calling any of them, so building the injector resolves
   * no dependency.
   */
  private StoresViewModel_MembersInjector(Provider<ActiveRepository> activeRepositoryProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<WorkManager> workManagerProvider, Provider<StoreAnalytics> analyticsProvider,
      Provider<String> currentCountryProvider,
      Provider<GetStoresUseCase> getStoresUseCaseProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<MainEventBus> mainEventBusProvider,
      Provider<MainInsetsProvider> mainInsetsProvider,
      Provider<ContentCardsLifecycleObserver> contentCardsObserverProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.workManagerProvider = workManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.currentCountryProvider = currentCountryProvider;
    this.getStoresUseCaseProvider = getStoresUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.mainEventBusProvider = mainEventBusProvider;
    this.mainInsetsProvider = mainInsetsProvider;
    this.contentCardsObserverProvider = contentCardsObserverProvider;
  }

  /**
   * Does not create the view model; it must already be constructed. With a null instance, the
   * first field assignment throws NullPointerException after the first provider has been called.
   */
  @Override
  public void injectMembers(StoresViewModel instance) {
    // Each line fetches one value and assigns it before the next provider is asked. If a provider
    // throws, the fields already set keep their new values and the rest keep their old ones.
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    // A null String from the provider is stored as it is; nothing here checks it.
    injectCurrentCountry(instance, currentCountryProvider.get());
    injectGetStoresUseCase(instance, getStoresUseCaseProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectMainEventBus(instance, mainEventBusProvider.get());
    injectMainInsetsProvider(instance, mainInsetsProvider.get());
    injectContentCardsObserver(instance, contentCardsObserverProvider.get());
  }

  /**
   * Returned as the MembersInjector interface. Argument order matches the private constructor.
   */
  public static MembersInjector<StoresViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<WorkManager> workManagerProvider, Provider<StoreAnalytics> analyticsProvider,
      Provider<String> currentCountryProvider,
      Provider<GetStoresUseCase> getStoresUseCaseProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<MainEventBus> mainEventBusProvider,
      Provider<MainInsetsProvider> mainInsetsProvider,
      Provider<ContentCardsLifecycleObserver> contentCardsObserverProvider) {
    return new StoresViewModel_MembersInjector(activeRepositoryProvider, flexbenRepositoryProvider, authRepositoryProvider, userPermissionManagerProvider, sessionVariablesProvider, workManagerProvider, analyticsProvider, currentCountryProvider, getStoresUseCaseProvider, preferencesProvider, mainEventBusProvider, mainInsetsProvider, contentCardsObserverProvider);
  }

  /**
   * This setter and the others below replace their field unconditionally. Calling one again, or
   * after injectMembers, overwrites the earlier value, and passing null clears it.
   */
  public static void injectActiveRepository(StoresViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectFlexbenRepository(StoresViewModel instance,
      FlexbenRepository flexbenRepository) {
    instance.flexbenRepository = flexbenRepository;
  }

  public static void injectAuthRepository(StoresViewModel instance,
      OldAuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectUserPermissionManager(StoresViewModel instance,
      UserPermissionManager userPermissionManager) {
    instance.userPermissionManager = userPermissionManager;
  }

  public static void injectSessionVariables(StoresViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  /**
   * Only stores the WorkManager; no work is scheduled here.
   */
  public static void injectWorkManager(StoresViewModel instance, WorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectAnalytics(StoresViewModel instance, StoreAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * The qualifier sits on this method and marks which String binding is meant for currentCountry.
   * The assignment itself is an ordinary field write.
   */
  @Named("CurrentCountry")
  public static void injectCurrentCountry(StoresViewModel instance, String currentCountry) {
    instance.currentCountry = currentCountry;
  }

  /**
   * The view model receives the use case object itself rather than a provider, so it keeps this
   * one instance until the field is set again.
   */
  public static void injectGetStoresUseCase(StoresViewModel instance,
      GetStoresUseCase getStoresUseCase) {
    instance.getStoresUseCase = getStoresUseCase;
  }

  public static void injectPreferences(StoresViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectMainEventBus(StoresViewModel instance, MainEventBus mainEventBus) {
    instance.mainEventBus = mainEventBus;
  }

  public static void injectMainInsetsProvider(StoresViewModel instance,
      MainInsetsProvider mainInsetsProvider) {
    instance.mainInsetsProvider = mainInsetsProvider;
  }

  /**
   * Set last, so when this field holds an injected value, every earlier provider in injectMembers
   * has already returned.
   */
  public static void injectContentCardsObserver(StoresViewModel instance,
      ContentCardsLifecycleObserver contentCardsObserver) {
    instance.contentCardsObserver = contentCardsObserver;
  }
}
