/*
 * Supplies FamilyMemberInfoViewModel objects to Dagger. get() resolves the application component,
 * error handler and SavedStateHandle, builds the view model through newInstance, and then assigns
 * flexbenRepository and analytics using FamilyMemberInfoViewModel_MembersInjector's static
 * setters. Every call asks each of the five providers once and creates a new instance; the factory
 * caches nothing. Construction must come before field injection, because the setters need an
 * object to write into.
 */
package com.ralvivel.consumer.flexben.presentation.family.family_member.add_member_info;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FamilyMemberInfoViewModel_Factory implements Factory<FamilyMemberInfoViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  private FamilyMemberInfoViewModel_Factory(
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
  public FamilyMemberInfoViewModel get() {
    // At this point the repository and analytics fields are not yet assigned, so the view model's
    // constructor cannot rely on them.
    FamilyMemberInfoViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    FamilyMemberInfoViewModel_MembersInjector.injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    FamilyMemberInfoViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  public static FamilyMemberInfoViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    // The providers are kept unchecked; a null one goes unnoticed until get() dereferences it.
    return new FamilyMemberInfoViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, flexbenRepositoryProvider, analyticsProvider);
  }

  /**
   * Takes plain values rather than providers and performs no field injection, so an object built
   * only through this method lacks flexbenRepository and analytics until something sets them.
   */
  public static FamilyMemberInfoViewModel newInstance(
      ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new FamilyMemberInfoViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
