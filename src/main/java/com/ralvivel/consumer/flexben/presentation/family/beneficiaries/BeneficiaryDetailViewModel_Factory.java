/*
 * Builds a BeneficiaryDetailViewModel from five providers. get() calls the constructor with the
 * application component, the error handler and the SavedStateHandle. It then assigns
 * flexbenRepository and analytics through the static setters of
 * BeneficiaryDetailViewModel_MembersInjector. Those two fields are therefore not yet set while the
 * constructor runs. Each get() call asks every provider again, so whether two view models share
 * one repository depends on how the providers passed to create behave.
 */
package com.ralvivel.consumer.flexben.presentation.family.beneficiaries;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BeneficiaryDetailViewModel_Factory implements Factory<BeneficiaryDetailViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Provides a Kotlin function taking BaseViewModel.ExceptionData; the super wildcard also admits
   * a handler typed for a supertype of ExceptionData.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  /**
   * Private and side-effect free: it only keeps the providers, which create passes through
   * unchanged.
   */
  private BeneficiaryDetailViewModel_Factory(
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
  public BeneficiaryDetailViewModel get() {
    // The provider calls run left to right. A failure in savedStateHandleProvider prevents
    // construction, and a failure in analyticsProvider discards an instance whose
    // flexbenRepository is already set.
    BeneficiaryDetailViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    BeneficiaryDetailViewModel_MembersInjector.injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    BeneficiaryDetailViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  public static BeneficiaryDetailViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    return new BeneficiaryDetailViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, flexbenRepositoryProvider, analyticsProvider);
  }

  /**
   * Calls only the constructor, so flexbenRepository and analytics stay unassigned unless a setter
   * is applied afterwards.
   */
  public static BeneficiaryDetailViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new BeneficiaryDetailViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
