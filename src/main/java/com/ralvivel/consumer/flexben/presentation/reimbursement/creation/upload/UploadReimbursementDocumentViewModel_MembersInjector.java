/*
 * Fills the five dependency fields of an UploadReimbursementDocumentViewModel that already exists,
 * rather than building one. Each provider passed to create is kept for the life of the injector.
 * Every injectMembers call asks each provider for a value again and writes it straight into the
 * matching field through a static setter. The static setters can also be called on their own, by
 * code that builds the view model some other way and then fills single fields.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.upload;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.flexben.domain.MergeFileUrisIntoPdfUseCase;
import com.ralvivel.consumer.flexben.domain.ValidateFlexbenDocumentUseCase;
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UploadReimbursementDocumentViewModel_MembersInjector implements MembersInjector<UploadReimbursementDocumentViewModel> {
  private final Provider<FlexbenRepository> repositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ValidateFlexbenDocumentUseCase> validateFlexbenDocumentUseCaseProvider;

  private final Provider<MergeFileUrisIntoPdfUseCase> mergeFileUrisIntoPdfUseCaseProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  /**
   * Private, so create is the only way for other classes to get an injector. The providers are
   * only stored here and none is called, so no dependency is resolved until injectMembers runs.
   */
  private UploadReimbursementDocumentViewModel_MembersInjector(
      Provider<FlexbenRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ValidateFlexbenDocumentUseCase> validateFlexbenDocumentUseCaseProvider,
      Provider<MergeFileUrisIntoPdfUseCase> mergeFileUrisIntoPdfUseCaseProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.validateFlexbenDocumentUseCaseProvider = validateFlexbenDocumentUseCaseProvider;
    this.mergeFileUrisIntoPdfUseCaseProvider = mergeFileUrisIntoPdfUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(UploadReimbursementDocumentViewModel instance) {
    // Fields are set in a fixed order. If a provider's get throws, the fields after it keep
    // whatever value they had, so the view model can be left partly filled. Whether get returns a
    // shared or a new object depends on how each binding is scoped elsewhere.
    injectRepository(instance, repositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectValidateFlexbenDocumentUseCase(instance, validateFlexbenDocumentUseCaseProvider.get());
    injectMergeFileUrisIntoPdfUseCase(instance, mergeFileUrisIntoPdfUseCaseProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static MembersInjector<UploadReimbursementDocumentViewModel> create(
      Provider<FlexbenRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ValidateFlexbenDocumentUseCase> validateFlexbenDocumentUseCaseProvider,
      Provider<MergeFileUrisIntoPdfUseCase> mergeFileUrisIntoPdfUseCaseProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    return new UploadReimbursementDocumentViewModel_MembersInjector(repositoryProvider, sessionVariablesProvider, validateFlexbenDocumentUseCaseProvider, mergeFileUrisIntoPdfUseCaseProvider, analyticsProvider);
  }

  public static void injectRepository(UploadReimbursementDocumentViewModel instance,
      FlexbenRepository repository) {
    // A direct field write, which needs repository to be reachable from this package; a null
    // argument is stored as is, with no check.
    instance.repository = repository;
  }

  public static void injectSessionVariables(UploadReimbursementDocumentViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectValidateFlexbenDocumentUseCase(
      UploadReimbursementDocumentViewModel instance,
      ValidateFlexbenDocumentUseCase validateFlexbenDocumentUseCase) {
    instance.validateFlexbenDocumentUseCase = validateFlexbenDocumentUseCase;
  }

  public static void injectMergeFileUrisIntoPdfUseCase(
      UploadReimbursementDocumentViewModel instance,
      MergeFileUrisIntoPdfUseCase mergeFileUrisIntoPdfUseCase) {
    instance.mergeFileUrisIntoPdfUseCase = mergeFileUrisIntoPdfUseCase;
  }

  public static void injectAnalytics(UploadReimbursementDocumentViewModel instance,
      FlexbenAnalytics analytics) {
    instance.analytics = analytics;
  }
}
