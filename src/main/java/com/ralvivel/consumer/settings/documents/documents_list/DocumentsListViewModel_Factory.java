/*
 * Builds DocumentsListViewModel instances. get() creates the view model from the application
 * component, the activity error handler and the SavedStateHandle. It then sets the
 * investRepository field through DocumentsListViewModel_MembersInjector.injectInvestRepository.
 * The four providers are held rather than their values, so each get() queries them again and
 * returns a fresh view model.
 */
package com.ralvivel.consumer.settings.documents.documents_list;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.customer.appbase.di.ApplicationComponent;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DocumentsListViewModel_Factory implements Factory<DocumentsListViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<InvestRepository> investRepositoryProvider;

  private DocumentsListViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InvestRepository> investRepositoryProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.investRepositoryProvider = investRepositoryProvider;
  }

  @Override
  public DocumentsListViewModel get() {
    // The repository is not a constructor argument, so this factory has not yet set
    // investRepository while the constructor runs.
    DocumentsListViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Injected immediately after construction, so the instance handed back has its repository set.
    DocumentsListViewModel_MembersInjector.injectInvestRepository(instance, investRepositoryProvider.get());
    return instance;
  }

  /**
   * Static creator; the private constructor leaves this as the only way to build the factory, and
   * providers are stored without checks.
   */
  public static DocumentsListViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InvestRepository> investRepositoryProvider) {
    return new DocumentsListViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, investRepositoryProvider);
  }

  /**
   * Constructs the view model without field injection; callers using this method directly must
   * call injectInvestRepository themselves.
   */
  public static DocumentsListViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler, SavedStateHandle savedStateHandle) {
    return new DocumentsListViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
