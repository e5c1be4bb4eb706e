/*
 * Assigns five dependencies into an existing SelfDeclarationViewModel by writing its fields
 * directly. An instance keeps one provider per field, and injectMembers fetches one value from
 * each and assigns it. The static inject methods each perform one assignment and are called by
 * SelfDeclarationViewModel_Factory straight after construction, so both paths set the same fields
 * the same way. Those fields must stay non-final and reachable from this package for the direct
 * writes to compile.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.selfdeclaration;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.flexben.domain.MergeFileUrisIntoPdfUseCase;
import com.ralvivel.consumer.flexben.domain.ValidateFlexbenDocumentUseCase;
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Holds only providers, so a single injector can fill many instances, each with whatever the
 * providers return at that moment.
 */
public final class SelfDeclarationViewModel_MembersInjector implements MembersInjector<SelfDeclarationViewModel> {
  private final Provider<FlexbenRepository> repositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ValidateFlexbenDocumentUseCase> validateFlexbenDocumentUseCaseProvider;

  private final Provider<MergeFileUrisIntoPdfUseCase> mergeFileUrisIntoPdfUseCaseProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  /**
   * Stores the providers; none is called yet.
   */
  private SelfDeclarationViewModel_MembersInjector(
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
  public void injectMembers(SelfDeclarationViewModel instance) {
    // Order matches the factory's get(); if a provider throws, every field after it in this
    // sequence stays unset.
    injectRepository(instance, repositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectValidateFlexbenDocumentUseCase(instance, validateFlexbenDocumentUseCaseProvider.get());
    injectMergeFileUrisIntoPdfUseCase(instance, mergeFileUrisIntoPdfUseCaseProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Exposes the injector only through the MembersInjector interface.
   */
  public static MembersInjector<SelfDeclarationViewModel> create(
      Provider<FlexbenRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ValidateFlexbenDocumentUseCase> validateFlexbenDocumentUseCaseProvider,
      Provider<MergeFileUrisIntoPdfUseCase> mergeFileUrisIntoPdfUseCaseProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    return new SelfDeclarationViewModel_MembersInjector(repositoryProvider, sessionVariablesProvider, validateFlexbenDocumentUseCaseProvider, mergeFileUrisIntoPdfUseCaseProvider, analyticsProvider);
  }

  /**
   * Replaces whatever the field held before; there is no null check, so null is stored as given.
   */
  public static void injectRepository(SelfDeclarationViewModel instance,
      FlexbenRepository repository) {
    instance.repository = repository;
  }

  public static void injectSessionVariables(SelfDeclarationViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectValidateFlexbenDocumentUseCase(SelfDeclarationViewModel instance,
      ValidateFlexbenDocumentUseCase validateFlexbenDocumentUseCase) {
    instance.validateFlexbenDocumentUseCase = validateFlexbenDocumentUseCase;
  }

  /**
   * Static like the other setters, so the factory can use it without creating an injector.
   */
  public static void injectMergeFileUrisIntoPdfUseCase(SelfDeclarationViewModel instance,
      MergeFileUrisIntoPdfUseCase mergeFileUrisIntoPdfUseCase) {
    instance.mergeFileUrisIntoPdfUseCase = mergeFileUrisIntoPdfUseCase;
  }

  /**
   * Final assignment in both injection paths.
   */
  public static void injectAnalytics(SelfDeclarationViewModel instance, FlexbenAnalytics analytics) {
    instance.analytics = analytics;
  }
}
