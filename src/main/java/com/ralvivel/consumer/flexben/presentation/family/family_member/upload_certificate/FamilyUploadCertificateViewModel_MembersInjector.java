/*
 * Writes six dependencies onto the fields of a FamilyUploadCertificateViewModel that already
 * exists. injectMembers reads one value from each stored provider and hands it to the matching
 * static setter. The factory's get() calls the same setters directly, so both routes assign the
 * same fields in the same order. Because the setters assign the fields directly rather than
 * through methods, those fields must stay reachable from this package.
 */
package com.ralvivel.consumer.flexben.presentation.family.family_member.upload_certificate;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.flexben.domain.MergeFileUrisIntoPdfUseCase;
import com.ralvivel.consumer.flexben.domain.UploadDocumentToBucketUseCase;
import com.ralvivel.consumer.flexben.domain.ValidateFlexbenDocumentUseCase;
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Only fills fields and never constructs anything; the caller passes in an already built instance.
 */
public final class FamilyUploadCertificateViewModel_MembersInjector implements MembersInjector<FamilyUploadCertificateViewModel> {
  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  private final Provider<UploadDocumentToBucketUseCase> uploadDocumentToBucketUseCaseProvider;

  private final Provider<ValidateFlexbenDocumentUseCase> validateFlexbenDocumentUseCaseProvider;

  private final Provider<MergeFileUrisIntoPdfUseCase> mergeFileUrisIntoPdfUseCaseProvider;

  /**
   * Private so that instances come only from create; it keeps the providers without resolving
   * them.
   */
  private FamilyUploadCertificateViewModel_MembersInjector(
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<FlexbenAnalytics> analyticsProvider,
      Provider<UploadDocumentToBucketUseCase> uploadDocumentToBucketUseCaseProvider,
      Provider<ValidateFlexbenDocumentUseCase> validateFlexbenDocumentUseCaseProvider,
      Provider<MergeFileUrisIntoPdfUseCase> mergeFileUrisIntoPdfUseCaseProvider) {
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
    this.uploadDocumentToBucketUseCaseProvider = uploadDocumentToBucketUseCaseProvider;
    this.validateFlexbenDocumentUseCaseProvider = validateFlexbenDocumentUseCaseProvider;
    this.mergeFileUrisIntoPdfUseCaseProvider = mergeFileUrisIntoPdfUseCaseProvider;
  }

  /**
   * Returns the plain MembersInjector interface, so callers depend only on injectMembers and not
   * on this concrete class.
   */
  public static MembersInjector<FamilyUploadCertificateViewModel> create(
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<FlexbenAnalytics> analyticsProvider,
      Provider<UploadDocumentToBucketUseCase> uploadDocumentToBucketUseCaseProvider,
      Provider<ValidateFlexbenDocumentUseCase> validateFlexbenDocumentUseCaseProvider,
      Provider<MergeFileUrisIntoPdfUseCase> mergeFileUrisIntoPdfUseCaseProvider) {
    return new FamilyUploadCertificateViewModel_MembersInjector(flexbenRepositoryProvider, sessionVariablesProvider, analyticsProvider, uploadDocumentToBucketUseCaseProvider, validateFlexbenDocumentUseCaseProvider, mergeFileUrisIntoPdfUseCaseProvider);
  }

  /**
   * Calling this again on the same instance reads all six providers again and overwrites every
   * field with whatever they return at that moment.
   */
  @Override
  public void injectMembers(FamilyUploadCertificateViewModel instance) {
    // The order here follows the field list, and it is the same order the factory uses.
    injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectUploadDocumentToBucketUseCase(instance, uploadDocumentToBucketUseCaseProvider.get());
    injectValidateFlexbenDocumentUseCase(instance, validateFlexbenDocumentUseCaseProvider.get());
    injectMergeFileUrisIntoPdfUseCase(instance, mergeFileUrisIntoPdfUseCaseProvider.get());
  }

  /**
   * The setters are static so the factory can use them without holding an injector. They do a
   * plain assignment with no null check, so a null value is stored as given.
   */
  public static void injectFlexbenRepository(FamilyUploadCertificateViewModel instance,
      FlexbenRepository flexbenRepository) {
    instance.flexbenRepository = flexbenRepository;
  }

  public static void injectSessionVariables(FamilyUploadCertificateViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectAnalytics(FamilyUploadCertificateViewModel instance,
      FlexbenAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUploadDocumentToBucketUseCase(FamilyUploadCertificateViewModel instance,
      UploadDocumentToBucketUseCase uploadDocumentToBucketUseCase) {
    instance.uploadDocumentToBucketUseCase = uploadDocumentToBucketUseCase;
  }

  /**
   * Works the same way as the other setters: it replaces any previously assigned use case on the
   * instance.
   */
  public static void injectValidateFlexbenDocumentUseCase(
      FamilyUploadCertificateViewModel instance,
      ValidateFlexbenDocumentUseCase validateFlexbenDocumentUseCase) {
    instance.validateFlexbenDocumentUseCase = validateFlexbenDocumentUseCase;
  }

  public static void injectMergeFileUrisIntoPdfUseCase(FamilyUploadCertificateViewModel instance,
      MergeFileUrisIntoPdfUseCase mergeFileUrisIntoPdfUseCase) {
    instance.mergeFileUrisIntoPdfUseCase = mergeFileUrisIntoPdfUseCase;
  }
}
