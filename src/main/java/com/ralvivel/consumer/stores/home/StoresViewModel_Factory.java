/*
 * Builds a StoresViewModel in two stages. First, three constructor arguments (the application
 * component, an activity error-handler function and the SavedStateHandle) go to newInstance. Then
 * thirteen more dependencies are written into fields through the static setters of
 * StoresViewModel_MembersInjector. Every value is read from its provider inside get(), so each
 * call yields a new view model; whether its collaborators are shared depends on the scopes of
 * their bindings. The setters run after the constructor returns, so code in the StoresViewModel
 * constructor sees none of the field dependencies yet.
 */
package com.ralvivel.consumer.stores.home;

import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkManager;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.contentcard.ContentCardsLifecycleObserver;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.stores.StoreAnalytics;
import com.ralvivel.consumer.stores.domain.usecases.GetStoresUseCase;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.shared.flexben.api.FlexbenRepository;
import com.ralvivel.shared.main.api.MainEventBus;
import com.ralvivel.shared.main.api.MainInsetsProvider;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoresViewModel_Factory implements Factory<StoresViewModel> {
  /**
   * Supplies the component object passed as the first constructor argument.
   */
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Supplies a Kotlin function from ExceptionData to Unit. The wildcard also accepts a handler
   * whose parameter is any supertype of ExceptionData.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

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
   * Only stores the sixteen providers. None is called here, so building the factory creates no
   * dependency.
   */
  private StoresViewModel_Factory(Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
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
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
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

  @Override
  public StoresViewModel get() {
    // The constructor runs with only its three arguments. The field injections that follow need
    // the instance, so they must come after it, and the view model is only partly filled in
    // between.
    StoresViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // These are the same static setters the members injector uses, called directly instead of
    // through a MembersInjector object and in the same order as its injectMembers.
    StoresViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    StoresViewModel_MembersInjector.injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    StoresViewModel_MembersInjector.injectAuthRepository(instance, authRepositoryProvider.get());
    StoresViewModel_MembersInjector.injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    StoresViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    StoresViewModel_MembersInjector.injectWorkManager(instance, workManagerProvider.get());
    StoresViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // If the String provider yields null, the field is simply set to null; nothing here checks it.
    StoresViewModel_MembersInjector.injectCurrentCountry(instance, currentCountryProvider.get());
    StoresViewModel_MembersInjector.injectGetStoresUseCase(instance, getStoresUseCaseProvider.get());
    StoresViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    StoresViewModel_MembersInjector.injectMainEventBus(instance, mainEventBusProvider.get());
    StoresViewModel_MembersInjector.injectMainInsetsProvider(instance, mainInsetsProvider.get());
    StoresViewModel_MembersInjector.injectContentCardsObserver(instance, contentCardsObserverProvider.get());
    // If any provider above throws, get() is aborted and the partly built instance is dropped
    // instead of returned.
    return instance;
  }

  /**
   * The only way to build the factory from outside, since the constructor is private. Arguments
   * must follow the constructor's order.
   */
  public static StoresViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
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
    return new StoresViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, activeRepositoryProvider, flexbenRepositoryProvider, authRepositoryProvider, userPermissionManagerProvider, sessionVariablesProvider, workManagerProvider, analyticsProvider, currentCountryProvider, getStoresUseCaseProvider, preferencesProvider, mainEventBusProvider, mainInsetsProvider, contentCardsObserverProvider);
  }

  /**
   * Builds the view model from ready values, with no provider calls and no field injection. A
   * caller using it directly has to set the thirteen fields itself, for example through the
   * members injector.
   */
  public static StoresViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new StoresViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
