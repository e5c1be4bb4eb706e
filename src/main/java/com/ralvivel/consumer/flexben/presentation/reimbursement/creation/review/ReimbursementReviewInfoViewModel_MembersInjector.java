/*
 * Writes five dependencies into an already constructed ReimbursementReviewInfoViewModel by
 * assigning its fields directly. As an object it holds one provider per field, and injectMembers
 * asks each provider once and assigns the result. The static inject methods each do a single
 * assignment and are also called by ReimbursementReviewInfoViewModel_Factory right after it runs
 * the constructor. Because the assignments reach the fields from outside the class, those fields
 * must stay non-final and visible to this package.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.review;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.flexben.domain.UploadDocumentToBucketUseCase;
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.shared.flexben.api.FlexbenRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Its only state is the providers, so one injector can be applied to any number of instances, each
 * getting whatever the providers return at that call.
 */
public final class ReimbursementReviewInfoViewModel_MembersInjector implements MembersInjector<ReimbursementReviewInfoViewModel> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  private final Provider<UploadDocumentToBucketUseCase> uploadDocumentToBucketUseCaseProvider;

  /**
   * Stores the providers without calling them.
   */
  private ReimbursementReviewInfoViewModel_MembersInjector(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider,
      Provider<UploadDocumentToBucketUseCase> uploadDocumentToBucketUseCaseProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.preferencesProvider = preferencesProvider;
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.uploadDocumentToBucketUseCaseProvider = uploadDocumentToBucketUseCaseProvider;
  }

  @Override
  public void injectMembers(ReimbursementReviewInfoViewModel instance) {
    // Same order as the factory's get(), so both paths fill the fields the same way; if a provider
    // throws, the fields after it in this list stay unset.
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectUploadDocumentToBucketUseCase(instance, uploadDocumentToBucketUseCaseProvider.get());
  }

  /**
   * Returns the injector as the MembersInjector interface, so callers see only injectMembers.
   */
  public static MembersInjector<ReimbursementReviewInfoViewModel> create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider,
      Provider<UploadDocumentToBucketUseCase> uploadDocumentToBucketUseCaseProvider) {
    return new ReimbursementReviewInfoViewModel_MembersInjector(sessionVariablesProvider, preferencesProvider, flexbenRepositoryProvider, analyticsProvider, uploadDocumentToBucketUseCaseProvider);
  }

  /**
   * Overwrites any value already in the field; no null check is made, so a null argument is stored
   * as null.
   */
  public static void injectSessionVariables(ReimbursementReviewInfoViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  /**
   * Static, so the factory can call it without building an injector; the same holds for each
   * setter below.
   */
  public static void injectPreferences(ReimbursementReviewInfoViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectFlexbenRepository(ReimbursementReviewInfoViewModel instance,
      FlexbenRepository flexbenRepository) {
    instance.flexbenRepository = flexbenRepository;
  }

  public static void injectAnalytics(ReimbursementReviewInfoViewModel instance,
      FlexbenAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Last field written in both injection paths.
   */
  public static void injectUploadDocumentToBucketUseCase(
      ReimbursementReviewInfoViewModel instance, UploadDocumentToBucketUseCase uploadDocumentToBucketUseCase) {
    instance.uploadDocumentToBucketUseCase = uploadDocumentToBucketUseCase;
  }
}
