/*
 * Creates FundsArchiveViewModel objects in two stages. The application component, activity error
 * handler and saved state handle go to the constructor. The archived-funds use case, archive use
 * case and analytics are then written into fields through the static setters of
 * FundsArchiveViewModel_MembersInjector. Six providers are held from create onward, and each get
 * call asks all of them for values again, so every call returns a new view model.
 */
package com.ralvivel.consumer.fundraising.archive;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.fundraising.FundAnalytics;
import com.ralvivel.consumer.fundraising.usecase.ArchiveFundUseCase;
import com.ralvivel.consumer.fundraising.usecase.GetArchivedFundsUseCase;
import com.ralvivel.customer.appbase.di.ApplicationComponent;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FundsArchiveViewModel_Factory implements Factory<FundsArchiveViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Provider of a Kotlin function that takes the ExceptionData and returns Unit; the wildcard lets
   * a handler written for ExceptionData or any supertype of it be supplied.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetArchivedFundsUseCase> getArchivedFundsUseCaseProvider;

  private final Provider<ArchiveFundUseCase> archiveFundUseCaseProvider;

  private final Provider<FundAnalytics> analyticsProvider;

  private FundsArchiveViewModel_Factory(Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetArchivedFundsUseCase> getArchivedFundsUseCaseProvider,
      Provider<ArchiveFundUseCase> archiveFundUseCaseProvider,
      Provider<FundAnalytics> analyticsProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getArchivedFundsUseCaseProvider = getArchivedFundsUseCaseProvider;
    this.archiveFundUseCaseProvider = archiveFundUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FundsArchiveViewModel get() {
    // The constructor runs before any of the three field writes below, so code run from the
    // constructor cannot see the injected use cases or analytics when the view model is built
    // through this factory.
    FundsArchiveViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    FundsArchiveViewModel_MembersInjector.injectGetArchivedFundsUseCase(instance, getArchivedFundsUseCaseProvider.get());
    FundsArchiveViewModel_MembersInjector.injectArchiveFundUseCase(instance, archiveFundUseCaseProvider.get());
    FundsArchiveViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // Returned only once all three fields are set; an exception from a provider drops the partly
    // built instance instead of returning it.
    return instance;
  }

  public static FundsArchiveViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetArchivedFundsUseCase> getArchivedFundsUseCaseProvider,
      Provider<ArchiveFundUseCase> archiveFundUseCaseProvider,
      Provider<FundAnalytics> analyticsProvider) {
    return new FundsArchiveViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, getArchivedFundsUseCaseProvider, archiveFundUseCaseProvider, analyticsProvider);
  }

  /**
   * Calls only the constructor, so a view model made here has none of the three field dependencies
   * until the caller sets them, for example with the MembersInjector setters.
   */
  public static FundsArchiveViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new FundsArchiveViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
