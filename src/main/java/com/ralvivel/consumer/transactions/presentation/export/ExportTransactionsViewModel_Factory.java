/*
 * Builds ExportTransactionsViewModel objects for Dagger in two stages. First the constructor
 * receives the application component, an error-handling callback and the SavedStateHandle. Then
 * the profile repository and analytics fields are set through the static methods of
 * ExportTransactionsViewModel_MembersInjector. Every get call creates a new view model and asks
 * each of the five providers for a value. newInstance performs only the first stage, so a view
 * model built with it alone has neither field set.
 */
package com.ralvivel.consumer.transactions.presentation.export;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.transactions.presentation.TransactionsAnalytics;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExportTransactionsViewModel_Factory implements Factory<ExportTransactionsViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * A Kotlin function that takes BaseViewModel.ExceptionData and returns Unit. It is handed to the
   * view model's constructor as the activity error handler.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<TransactionsAnalytics> analyticsProvider;

  private ExportTransactionsViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<TransactionsAnalytics> analyticsProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ExportTransactionsViewModel get() {
    // Construction happens before injection, so the view model's constructor runs while
    // profileRepository and analytics are still unset.
    ExportTransactionsViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    ExportTransactionsViewModel_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
    ExportTransactionsViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  public static ExportTransactionsViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<TransactionsAnalytics> analyticsProvider) {
    return new ExportTransactionsViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, profileRepositoryProvider, analyticsProvider);
  }

  /**
   * Static, so callers that already hold the three constructor values can build a view model
   * without providers. It does not inject any fields.
   */
  public static ExportTransactionsViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler, SavedStateHandle savedStateHandle) {
    return new ExportTransactionsViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
