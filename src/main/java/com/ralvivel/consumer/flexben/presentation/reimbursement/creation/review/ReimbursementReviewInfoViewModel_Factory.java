/*
 * Builds a ReimbursementReviewInfoViewModel in two phases: a constructor call with three values,
 * then five more values written straight into its fields. The factory holds eight providers, one
 * per dependency, and get() asks each of them once per call, so every get() constructs a new view
 * model. The constructor values go through newInstance, while the field values go through the
 * static setters of ReimbursementReviewInfoViewModel_MembersInjector, the same setters that
 * injector uses for objects built elsewhere. The constructor is private, so instances come only
 * from create.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.review;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.flexben.domain.UploadDocumentToBucketUseCase;
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.shared.flexben.api.FlexbenRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implementing Factory lets dependency-graph code hold this as a provider of the view model; its
 * only state is the eight providers fixed at construction.
 */
public final class ReimbursementReviewInfoViewModel_Factory implements Factory<ReimbursementReviewInfoViewModel> {
  /**
   * The first three providers feed the constructor; the other five feed field setters after the
   * object exists.
   */
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Supplies the error callback passed to the constructor: a function that takes a
   * BaseViewModel.ExceptionData and returns Kotlin's Unit, so it is called only for its effect.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  private final Provider<UploadDocumentToBucketUseCase> uploadDocumentToBucketUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  private ReimbursementReviewInfoViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider,
      Provider<UploadDocumentToBucketUseCase> uploadDocumentToBucketUseCaseProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.preferencesProvider = preferencesProvider;
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.uploadDocumentToBucketUseCaseProvider = uploadDocumentToBucketUseCaseProvider;
  }

  @Override
  public ReimbursementReviewInfoViewModel get() {
    // The constructor runs first with just these three values, and the five injected fields are
    // still unset while it runs, so the view model's constructor cannot rely on them.
    ReimbursementReviewInfoViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Each setter is one direct field assignment; if any provider throws here, the exception
    // leaves get() and the partly filled instance is never returned.
    ReimbursementReviewInfoViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    ReimbursementReviewInfoViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    ReimbursementReviewInfoViewModel_MembersInjector.injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    ReimbursementReviewInfoViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ReimbursementReviewInfoViewModel_MembersInjector.injectUploadDocumentToBucketUseCase(instance, uploadDocumentToBucketUseCaseProvider.get());
    // Reached only after all five fields are assigned.
    return instance;
  }

  /**
   * Passes the eight providers through unchanged, in the order the constructor takes them.
   */
  public static ReimbursementReviewInfoViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider,
      Provider<UploadDocumentToBucketUseCase> uploadDocumentToBucketUseCaseProvider) {
    return new ReimbursementReviewInfoViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, sessionVariablesProvider, preferencesProvider, flexbenRepositoryProvider, analyticsProvider, uploadDocumentToBucketUseCaseProvider);
  }

  /**
   * Performs only the constructor phase; a view model made here alone keeps its five injected
   * fields unset until ReimbursementReviewInfoViewModel_MembersInjector.injectMembers or its
   * static setters run on it.
   */
  public static ReimbursementReviewInfoViewModel newInstance(
      ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new ReimbursementReviewInfoViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
