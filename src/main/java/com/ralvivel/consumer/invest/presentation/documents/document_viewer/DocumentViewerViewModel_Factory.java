/*
 * Builds DocumentViewerViewModel instances on demand from five providers held for the life of the
 * factory. Each call to get resolves the application component, the error handler and the saved
 * state handle for the constructor. It then resolves the savings and invest repositories and
 * assigns them onto the new object through the static setters of
 * DocumentViewerViewModel_MembersInjector. The constructor therefore runs before either repository
 * field is assigned, and since the constructor is private, create is the only way to obtain a
 * factory.
 */
package com.ralvivel.consumer.invest.presentation.documents.document_viewer;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.shared.savings.api.SavingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DocumentViewerViewModel_Factory implements Factory<DocumentViewerViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * The error handler is a Kotlin function from ExceptionData to Unit; the lower-bounded wildcard
   * also admits a handler declared for a supertype of ExceptionData.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SavingsRepository> savingsRepositoryProvider;

  private final Provider<InvestRepository> investRepositoryProvider;

  private DocumentViewerViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.savingsRepositoryProvider = savingsRepositoryProvider;
    this.investRepositoryProvider = investRepositoryProvider;
  }

  @Override
  public DocumentViewerViewModel get() {
    // Every call builds a fresh view model and calls get once on each of the five providers;
    // whether the dependencies themselves are shared depends on how those providers are bound.
    DocumentViewerViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // These two assignments repeat the steps of
    // DocumentViewerViewModel_MembersInjector.injectMembers in the same order, so a new injected
    // field has to be added both here and there.
    DocumentViewerViewModel_MembersInjector.injectSavingsRepository(instance, savingsRepositoryProvider.get());
    DocumentViewerViewModel_MembersInjector.injectInvestRepository(instance, investRepositoryProvider.get());
    return instance;
  }

  public static DocumentViewerViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider) {
    return new DocumentViewerViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, savingsRepositoryProvider, investRepositoryProvider);
  }

  /**
   * Calls only the constructor, so a view model obtained straight from here has neither repository
   * field set until the member injector is applied to it.
   */
  public static DocumentViewerViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new DocumentViewerViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
