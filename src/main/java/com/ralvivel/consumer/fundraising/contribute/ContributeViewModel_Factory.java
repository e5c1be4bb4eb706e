/*
 * Builds ContributeViewModel objects for Dagger. The component, error handler and saved state go
 * to the constructor. The two use cases are then written into fields through the static helpers of
 * ContributeViewModel_MembersInjector. Each get() call reads every provider once and returns a new
 * view model. Because construction comes first, the use-case fields are still unset while the
 * constructor runs.
 */
package com.ralvivel.consumer.fundraising.contribute;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.fundraising.usecase.ContributorUpdatePrivacyUseCase;
import com.ralvivel.consumer.fundraising.usecase.GetGroupCollectionUseCase;
import com.ralvivel.customer.appbase.di.ApplicationComponent;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContributeViewModel_Factory implements Factory<ContributeViewModel> {
  /**
   * Only the first three providers feed the constructor. The last two are read only after the
   * instance exists, to set its fields.
   */
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetGroupCollectionUseCase> getGroupCollectionUseCaseProvider;

  private final Provider<ContributorUpdatePrivacyUseCase> contributorUpdatePrivacyUseCaseProvider;

  /**
   * The constructor is private, so instances come only through create. The providers are stored as
   * given, with no null checks, and none is read until get() runs.
   */
  private ContributeViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetGroupCollectionUseCase> getGroupCollectionUseCaseProvider,
      Provider<ContributorUpdatePrivacyUseCase> contributorUpdatePrivacyUseCaseProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getGroupCollectionUseCaseProvider = getGroupCollectionUseCaseProvider;
    this.contributorUpdatePrivacyUseCaseProvider = contributorUpdatePrivacyUseCaseProvider;
  }

  @Override
  public ContributeViewModel get() {
    // The constructor must finish before the inject helpers can write into the instance, so this
    // call comes first. Java evaluates the three provider calls left to right before the
    // constructor runs.
    ContributeViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Each use case is assigned straight to a field of the view model. The factory calls the
    // helpers directly with values it has just pulled, so no MembersInjector object is created.
    ContributeViewModel_MembersInjector.injectGetGroupCollectionUseCase(instance, getGroupCollectionUseCaseProvider.get());
    ContributeViewModel_MembersInjector.injectContributorUpdatePrivacyUseCase(instance, contributorUpdatePrivacyUseCaseProvider.get());
    return instance;
  }

  /**
   * This is the only way to build the factory from outside. It just wraps the providers and
   * resolves nothing.
   */
  public static ContributeViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetGroupCollectionUseCase> getGroupCollectionUseCaseProvider,
      Provider<ContributorUpdatePrivacyUseCase> contributorUpdatePrivacyUseCaseProvider) {
    return new ContributeViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, getGroupCollectionUseCaseProvider, contributorUpdatePrivacyUseCaseProvider);
  }

  /**
   * Runs only the constructor. A caller that uses this directly gets a view model whose two
   * use-case fields stay unset until the inject helpers are called on it.
   */
  public static ContributeViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new ContributeViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
