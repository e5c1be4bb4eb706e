/*
 * Supplies SavingsProductsTaxCodeViewModel objects to Dagger by combining constructor arguments
 * with field injection. Six providers are held: the application component, the activity error
 * handler and the saved state handle go to the constructor, while the savings repository, session
 * variables and active repository are written into fields afterward through the static setters of
 * SavingsProductsTaxCodeViewModel_MembersInjector. The factory is obtained only via create and
 * keeps no state beyond these providers.
 */
package com.ralvivel.consumer.savings.presentation.taxcode;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.savings.api.SavingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SavingsProductsTaxCodeViewModel_Factory implements Factory<SavingsProductsTaxCodeViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  // Supplies a callback that takes BaseViewModel.ExceptionData and returns Unit; the wildcard
  // allows a handler typed for a supertype of ExceptionData to be passed.
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SavingsRepository> savingsRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  // Private so that create is the only entry point; each provider is stored as given, with no null
  // checks.
  private SavingsProductsTaxCodeViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.savingsRepositoryProvider = savingsRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  // Builds a new view model on every call and asks each of the six providers once. Whether a
  // provider hands back a shared object or a fresh one is up to that provider.
  @Override
  public SavingsProductsTaxCodeViewModel get() {
    SavingsProductsTaxCodeViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Field injection runs only after the constructor returns, so anything the constructor does
    // happens before these three fields are assigned.
    SavingsProductsTaxCodeViewModel_MembersInjector.injectSavingsRepository(instance, savingsRepositoryProvider.get());
    SavingsProductsTaxCodeViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    SavingsProductsTaxCodeViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    return instance;
  }

  public static SavingsProductsTaxCodeViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new SavingsProductsTaxCodeViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, savingsRepositoryProvider, sessionVariablesProvider, activeRepositoryProvider);
  }

  // Calls only the constructor, so an instance made here has none of the three injected fields set
  // unless the caller applies the members injector afterward.
  public static SavingsProductsTaxCodeViewModel newInstance(
      ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new SavingsProductsTaxCodeViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
