/*
 * Builds DocumentsViewModel instances from eight providers kept for the life of the factory. Each
 * call to get passes the application component, the error handler and the saved state handle to
 * the constructor. It then fills five more fields (savings repository, invest repository,
 * analytics, document templates use case and session variables) through the static setters of
 * DocumentsViewModel_MembersInjector. None of those five fields has been assigned while the
 * constructor runs, and the private constructor leaves create as the only way to obtain a factory.
 */
package com.ralvivel.consumer.invest.presentation.documents.documents;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.invest.domain.usecase.GetDocumentTemplatesUseCase;
import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.shared.savings.api.SavingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DocumentsViewModel_Factory implements Factory<DocumentsViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * A Kotlin function from ExceptionData to Unit; the super wildcard lets a handler written for a
   * wider parameter type be bound.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SavingsRepository> savingsRepositoryProvider;

  private final Provider<InvestRepository> investRepositoryProvider;

  private final Provider<InvestAnalytics> analyticsProvider;

  private final Provider<GetDocumentTemplatesUseCase> getDocumentTemplatesUseCaseProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  /**
   * Providers are stored unresolved; nothing is fetched from them until get is called, so building
   * the factory itself does not create any dependency.
   */
  private DocumentsViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<GetDocumentTemplatesUseCase> getDocumentTemplatesUseCaseProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.savingsRepositoryProvider = savingsRepositoryProvider;
    this.investRepositoryProvider = investRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.getDocumentTemplatesUseCaseProvider = getDocumentTemplatesUseCaseProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public DocumentsViewModel get() {
    // Each call yields a new view model and asks each of the eight providers for a value once, in
    // the order listed: three for the constructor, then five for the fields.
    DocumentsViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // This sequence mirrors DocumentsViewModel_MembersInjector.injectMembers step for step, so
    // adding or removing an injected field means changing both.
    DocumentsViewModel_MembersInjector.injectSavingsRepository(instance, savingsRepositoryProvider.get());
    DocumentsViewModel_MembersInjector.injectInvestRepository(instance, investRepositoryProvider.get());
    DocumentsViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    DocumentsViewModel_MembersInjector.injectGetDocumentTemplatesUseCase(instance, getDocumentTemplatesUseCaseProvider.get());
    DocumentsViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    return instance;
  }

  public static DocumentsViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<GetDocumentTemplatesUseCase> getDocumentTemplatesUseCaseProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new DocumentsViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, savingsRepositoryProvider, investRepositoryProvider, analyticsProvider, getDocumentTemplatesUseCaseProvider, sessionVariablesProvider);
  }

  /**
   * Builds the object without member injection, so the five field dependencies remain unassigned
   * on what it returns.
   */
  public static DocumentsViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new DocumentsViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
