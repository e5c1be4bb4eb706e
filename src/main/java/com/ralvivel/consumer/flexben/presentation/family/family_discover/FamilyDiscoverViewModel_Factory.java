/*
 * Creates FamilyMemberDiscover...
 */
package com.ralvivel.consumer.flexben.presentation.family.family_discover;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FamilyDiscoverViewModel_Factory implements Factory<FamilyDiscoverViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  private FamilyDiscoverViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FamilyDiscoverViewModel get() {
    // The constructor finishes before either field below is assigned, so code running inside the
    // FamilyDiscoverViewModel constructor still sees flexbenRepository and analytics unset.
    FamilyDiscoverViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    FamilyDiscoverViewModel_MembersInjector.injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    FamilyDiscoverViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  public static FamilyDiscoverViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    // The providers are stored exactly as given, with no null checks; a null provider only fails
    // later, when get() calls it.
    return new FamilyDiscoverViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, flexbenRepositoryProvider, analyticsProvider);
  }

  /**
   * Uses values that are already resolved and skips field injection, so a caller using this alone
   * must still set flexbenRepository and analytics, for example with the injector's static
   * setters.
   */
  public static FamilyDiscoverViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new FamilyDiscoverViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
