/*
 * Builds DocumentsPeriodSelectorViewModel instances from five providers held for the life of the
 * factory. Each call to get constructs the view model from the application component, the error
 * handler and the saved state handle. It then sets the savings repository and session variables
 * through the static setters of DocumentsPeriodSelectorViewModel_MembersInjector, so the
 * constructor runs before those two fields are assigned. The private constructor makes create the
 * only way to obtain a factory.
 */
package com.ralvivel.consumer.invest.presentation.documents.periodselector;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.shared.savings.api.SavingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DocumentsPeriodSelectorViewModel_Factory implements Factory<DocumentsPeriodSelectorViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * A Kotlin function from ExceptionData to Unit; the lower-bounded wildcard also accepts a
   * handler declared for a supertype of ExceptionData.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SavingsRepository> savingsRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private DocumentsPeriodSelectorViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.savingsRepositoryProvider = savingsRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public DocumentsPeriodSelectorViewModel get() {
    // Each call creates a new instance and asks each of the five providers once: the constructor
    // arguments first, then the savings repository, then session variables.
    DocumentsPeriodSelectorViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // These are the same two steps as
    // DocumentsPeriodSelectorViewModel_MembersInjector.injectMembers, in the same order, so the
    // two lists must stay matched.
    DocumentsPeriodSelectorViewModel_MembersInjector.injectSavingsRepository(instance, savingsRepositoryProvider.get());
    DocumentsPeriodSelectorViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    return instance;
  }

  public static DocumentsPeriodSelectorViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new DocumentsPeriodSelectorViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, savingsRepositoryProvider, sessionVariablesProvider);
  }

  /**
   * Returns a view model whose savings repository and session variables are still unassigned,
   * because no member injection happens here.
   */
  public static DocumentsPeriodSelectorViewModel newInstance(
      ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new DocumentsPeriodSelectorViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
