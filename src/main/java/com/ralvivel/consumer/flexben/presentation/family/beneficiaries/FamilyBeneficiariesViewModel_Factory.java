/*
 * Builds a FamilyBeneficiariesViewModel from six providers. The application component, the error
 * handler and the SavedStateHandle go to the constructor. get() then assigns flexbenRepository,
 * repository and analytics through the static setters of
 * FamilyBeneficiariesViewModel_MembersInjector. The view model cannot use those three fields
 * inside its constructor, because they are written only after it returns. Every get() call asks
 * each provider once more, so whether the injected objects are shared depends on the providers
 * passed to create.
 */
package com.ralvivel.consumer.flexben.presentation.family.beneficiaries;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FamilyBeneficiariesViewModel_Factory implements Factory<FamilyBeneficiariesViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Supplies a Kotlin callback taking BaseViewModel.ExceptionData; the super wildcard also accepts
   * a handler declared for a supertype of ExceptionData.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  /**
   * Provides the ActiveRepository that get() writes into the view model's repository field, which
   * is separate from flexbenRepository.
   */
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  /**
   * Private, so create is the only entry point; the constructor stores the providers without
   * invoking any of them.
   */
  private FamilyBeneficiariesViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FamilyBeneficiariesViewModel get() {
    // Java evaluates the provider calls left to right. For example, if repositoryProvider throws,
    // the constructed instance already has flexbenRepository set but is discarded before analytics
    // is assigned.
    FamilyBeneficiariesViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    FamilyBeneficiariesViewModel_MembersInjector.injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    FamilyBeneficiariesViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    FamilyBeneficiariesViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  public static FamilyBeneficiariesViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    return new FamilyBeneficiariesViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, flexbenRepositoryProvider, repositoryProvider, analyticsProvider);
  }

  /**
   * Constructs the view model without injecting fields, so flexbenRepository, repository and
   * analytics stay unassigned when this method is used alone.
   */
  public static FamilyBeneficiariesViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new FamilyBeneficiariesViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
