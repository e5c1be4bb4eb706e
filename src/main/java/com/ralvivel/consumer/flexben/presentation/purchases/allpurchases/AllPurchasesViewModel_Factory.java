/*
 * Builds AllPurchasesViewModel instances in two phases. First, newInstance calls the
 * three-argument constructor with the application component, the activity error handler and the
 * saved state handle. Then get() sets the repository and analytics fields through the static
 * setters of AllPurchasesViewModel_MembersInjector. Because those two fields are set only after
 * the constructor returns, constructor and initializer code in the view model sees them still
 * unset. create wires all five providers, and every call to get() produces a new view model.
 */
package com.ralvivel.consumer.flexben.presentation.purchases.allpurchases;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AllPurchasesViewModel_Factory implements Factory<AllPurchasesViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  // Supplies a Kotlin function that takes an ExceptionData and returns Unit; the wildcard also
  // accepts a handler declared for any supertype of ExceptionData.
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FlexbenRepository> repositoryProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  private AllPurchasesViewModel_Factory(Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FlexbenRepository> repositoryProvider, Provider<FlexbenAnalytics> analyticsProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AllPurchasesViewModel get() {
    // Each provider's get() runs on every call here. Whether the component, handler or handle is
    // shared across view models therefore depends on how those providers are bound.
    AllPurchasesViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Both fields are filled before the instance is returned, so a caller never receives a
    // half-injected view model unless a provider throws, in which case the new instance is
    // dropped.
    AllPurchasesViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    AllPurchasesViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  public static AllPurchasesViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FlexbenRepository> repositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    return new AllPurchasesViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, repositoryProvider, analyticsProvider);
  }

  // Callers holding the raw dependencies can use this to construct the view model directly. It
  // skips field injection, so those callers must then set repository and analytics themselves.
  public static AllPurchasesViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new AllPurchasesViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
