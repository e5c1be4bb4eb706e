/*
 * Builds FamilyUploadCertificateViewModel instances for Dagger in two steps. First, the three
 * constructor dependencies are read from their providers and passed to newInstance. Then the six
 * field dependencies are written onto the new object through the static setters of
 * FamilyUploadCertificateViewModel_MembersInjector. The factory stores only providers, so nothing
 * is resolved until get() runs, and each get() asks all nine providers once.
 */
package com.ralvivel.consumer.flexben.presentation.family.family_member.upload_certificate;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.flexben.domain.MergeFileUrisIntoPdfUseCase;
import com.ralvivel.consumer.flexben.domain.UploadDocumentToBucketUseCase;
import com.ralvivel.consumer.flexben.domain.ValidateFlexbenDocumentUseCase;
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Every get() call produces a distinct view model, because newInstance always calls the
 * constructor with new.
 */
public final class FamilyUploadCertificateViewModel_Factory implements Factory<FamilyUploadCertificateViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * The "? super" wildcard also accepts a handler declared for any supertype of ExceptionData, not
   * only one typed exactly on ExceptionData.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The providers from here down feed only field injection, not the constructor, and they appear
   * in the same order as the inject calls in get().
   */
  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  private final Provider<UploadDocumentToBucketUseCase> uploadDocumentToBucketUseCaseProvider;

  private final Provider<ValidateFlexbenDocumentUseCase> validateFlexbenDocumentUseCaseProvider;

  private final Provider<MergeFileUrisIntoPdfUseCase> mergeFileUrisIntoPdfUseCaseProvider;

  /**
   * Only stores the providers without calling get() on any of them, so building the factory
   * resolves no dependency; outside callers go through create.
   */
  private FamilyUploadCertificateViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<FlexbenAnalytics> analyticsProvider,
      Provider<UploadDocumentToBucketUseCase> uploadDocumentToBucketUseCaseProvider,
      Provider<ValidateFlexbenDocumentUseCase> validateFlexbenDocumentUseCaseProvider,
      Provider<MergeFileUrisIntoPdfUseCase> mergeFileUrisIntoPdfUseCaseProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
    this.uploadDocumentToBucketUseCaseProvider = uploadDocumentToBucketUseCaseProvider;
    this.validateFlexbenDocumentUseCaseProvider = validateFlexbenDocumentUseCaseProvider;
    this.mergeFileUrisIntoPdfUseCaseProvider = mergeFileUrisIntoPdfUseCaseProvider;
  }

  @Override
  public FamilyUploadCertificateViewModel get() {
    // Construction has to come first because the fields can only be assigned on an existing
    // object. As a result, the view model's constructor cannot rely on any of the six injected
    // fields holding their values yet.
    FamilyUploadCertificateViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Each provider is called exactly once per get(), and the call order here matches
    // injectMembers in the members injector, so both routes fill the fields identically.
    FamilyUploadCertificateViewModel_MembersInjector.injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    FamilyUploadCertificateViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    FamilyUploadCertificateViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    FamilyUploadCertificateViewModel_MembersInjector.injectUploadDocumentToBucketUseCase(instance, uploadDocumentToBucketUseCaseProvider.get());
    FamilyUploadCertificateViewModel_MembersInjector.injectValidateFlexbenDocumentUseCase(instance, validateFlexbenDocumentUseCaseProvider.get());
    FamilyUploadCertificateViewModel_MembersInjector.injectMergeFileUrisIntoPdfUseCase(instance, mergeFileUrisIntoPdfUseCaseProvider.get());
    return instance;
  }

  /**
   * Argument order must match the private constructor: the three constructor providers first, then
   * the six field providers in injection order. Swapping two providers of the same generic type
   * would compile but wire the wrong value.
   */
  public static FamilyUploadCertificateViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<FlexbenAnalytics> analyticsProvider,
      Provider<UploadDocumentToBucketUseCase> uploadDocumentToBucketUseCaseProvider,
      Provider<ValidateFlexbenDocumentUseCase> validateFlexbenDocumentUseCaseProvider,
      Provider<MergeFileUrisIntoPdfUseCase> mergeFileUrisIntoPdfUseCaseProvider) {
    return new FamilyUploadCertificateViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, flexbenRepositoryProvider, sessionVariablesProvider, analyticsProvider, uploadDocumentToBucketUseCaseProvider, validateFlexbenDocumentUseCaseProvider, mergeFileUrisIntoPdfUseCaseProvider);
  }

  /**
   * Runs only the constructor step and sets none of the six injected fields. A caller using this
   * directly must also inject the fields, for example through the members injector, before the
   * view model is used.
   */
  public static FamilyUploadCertificateViewModel newInstance(
      ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler, SavedStateHandle savedState) {
    return new FamilyUploadCertificateViewModel(applicationComponent, activityErrorHandler, savedState);
  }
}
