/*
 * Fills four fields of an UploadIdViewModel that has already been built: the repository, analytics
 * and two use-case collaborators. injectMembers fetches one value from each stored provider and
 * passes it to the matching static setter, which writes the field directly. No construction
 * happens here, so the view model must be created elsewhere before injectMembers runs. Its four
 * fields stay unset until that call.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.id;

import com.ralvivel.consumer.flexben.domain.MergeFileUrisIntoPdfUseCase;
import com.ralvivel.consumer.flexben.domain.ValidateFlexbenDocumentUseCase;
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UploadIdViewModel_MembersInjector implements MembersInjector<UploadIdViewModel> {
  /**
   * There is one provider per injected field; they are kept for the injector's lifetime and
   * queried again on every injectMembers call.
   */
  private final Provider<FlexbenRepository> repositoryProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  private final Provider<ValidateFlexbenDocumentUseCase> validateFlexbenDocumentUseCaseProvider;

  private final Provider<MergeFileUrisIntoPdfUseCase> mergeFileUrisIntoPdfUseCaseProvider;

  private UploadIdViewModel_MembersInjector(Provider<FlexbenRepository> repositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider,
      Provider<ValidateFlexbenDocumentUseCase> validateFlexbenDocumentUseCaseProvider,
      Provider<MergeFileUrisIntoPdfUseCase> mergeFileUrisIntoPdfUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.validateFlexbenDocumentUseCaseProvider = validateFlexbenDocumentUseCaseProvider;
    this.mergeFileUrisIntoPdfUseCaseProvider = mergeFileUrisIntoPdfUseCaseProvider;
  }

  @Override
  public void injectMembers(UploadIdViewModel instance) {
    // Fields are set in this fixed order, with one provider call each; if a provider throws, the
    // fields before it are already assigned and the ones after it stay unset.
    injectRepository(instance, repositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectValidateFlexbenDocumentUseCase(instance, validateFlexbenDocumentUseCaseProvider.get());
    injectMergeFileUrisIntoPdfUseCase(instance, mergeFileUrisIntoPdfUseCaseProvider.get());
  }

  public static MembersInjector<UploadIdViewModel> create(
      Provider<FlexbenRepository> repositoryProvider, Provider<FlexbenAnalytics> analyticsProvider,
      Provider<ValidateFlexbenDocumentUseCase> validateFlexbenDocumentUseCaseProvider,
      Provider<MergeFileUrisIntoPdfUseCase> mergeFileUrisIntoPdfUseCaseProvider) {
    return new UploadIdViewModel_MembersInjector(repositoryProvider, analyticsProvider, validateFlexbenDocumentUseCaseProvider, mergeFileUrisIntoPdfUseCaseProvider);
  }

  /**
   * Static setters like this one let other code inject a single dependency without an injector
   * instance; each is a direct field write, so the target fields must remain non-private within
   * this package.
   */
  public static void injectRepository(UploadIdViewModel instance, FlexbenRepository repository) {
    instance.repository = repository;
  }

  public static void injectAnalytics(UploadIdViewModel instance, FlexbenAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectValidateFlexbenDocumentUseCase(UploadIdViewModel instance,
      ValidateFlexbenDocumentUseCase validateFlexbenDocumentUseCase) {
    instance.validateFlexbenDocumentUseCase = validateFlexbenDocumentUseCase;
  }

  public static void injectMergeFileUrisIntoPdfUseCase(UploadIdViewModel instance,
      MergeFileUrisIntoPdfUseCase mergeFileUrisIntoPdfUseCase) {
    instance.mergeFileUrisIntoPdfUseCase = mergeFileUrisIntoPdfUseCase;
  }
}
