/*
 * Fills the five non-constructor fields of a CreateFundViewModel that already exists: session
 * variables, fund analytics and the upload-image, create and update use cases. injectMembers pulls
 * one value from each stored provider and passes it to the matching static helper. The view
 * model's factory skips that step and calls the helpers itself with values it has already
 * obtained. Each helper is a direct field write, so those fields cannot be private.
 */
package com.ralvivel.consumer.fundraising.creation;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.fundraising.FundAnalytics;
import com.ralvivel.consumer.fundraising.usecase.CreateFundUseCase;
import com.ralvivel.consumer.fundraising.usecase.UpdateFundUseCase;
import com.ralvivel.consumer.fundraising.usecase.UploadFundImageUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CreateFundViewModel_MembersInjector implements MembersInjector<CreateFundViewModel> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<FundAnalytics> analyticsProvider;

  private final Provider<UploadFundImageUseCase> uploadFundImageUseCaseProvider;

  private final Provider<CreateFundUseCase> createFundUseCaseProvider;

  private final Provider<UpdateFundUseCase> updateFundUseCaseProvider;

  /**
   * The providers are only stored here. Nothing is resolved until injectMembers runs, and each
   * later call resolves them again.
   */
  private CreateFundViewModel_MembersInjector(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<FundAnalytics> analyticsProvider,
      Provider<UploadFundImageUseCase> uploadFundImageUseCaseProvider,
      Provider<CreateFundUseCase> createFundUseCaseProvider,
      Provider<UpdateFundUseCase> updateFundUseCaseProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
    this.uploadFundImageUseCaseProvider = uploadFundImageUseCaseProvider;
    this.createFundUseCaseProvider = createFundUseCaseProvider;
    this.updateFundUseCaseProvider = updateFundUseCaseProvider;
  }

  @Override
  public void injectMembers(CreateFundViewModel instance) {
    // The write order is fixed, but no helper reads another field, so the order carries no
    // dependency in this code.
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectUploadFundImageUseCase(instance, uploadFundImageUseCaseProvider.get());
    injectCreateFundUseCase(instance, createFundUseCaseProvider.get());
    injectUpdateFundUseCase(instance, updateFundUseCaseProvider.get());
  }

  /**
   * The return type is the interface, so callers see only injectMembers. The static helpers stay
   * reachable by class name.
   */
  public static MembersInjector<CreateFundViewModel> create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<FundAnalytics> analyticsProvider,
      Provider<UploadFundImageUseCase> uploadFundImageUseCaseProvider,
      Provider<CreateFundUseCase> createFundUseCaseProvider,
      Provider<UpdateFundUseCase> updateFundUseCaseProvider) {
    return new CreateFundViewModel_MembersInjector(sessionVariablesProvider, analyticsProvider, uploadFundImageUseCaseProvider, createFundUseCaseProvider, updateFundUseCaseProvider);
  }

  /**
   * The helper overwrites any earlier value, so injecting the same instance twice simply replaces
   * each field.
   */
  public static void injectSessionVariables(CreateFundViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectAnalytics(CreateFundViewModel instance, FundAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUploadFundImageUseCase(CreateFundViewModel instance,
      UploadFundImageUseCase uploadFundImageUseCase) {
    instance.uploadFundImageUseCase = uploadFundImageUseCase;
  }

  public static void injectCreateFundUseCase(CreateFundViewModel instance,
      CreateFundUseCase createFundUseCase) {
    instance.createFundUseCase = createFundUseCase;
  }

  /**
   * There is no check here, so a null update use case is stored as given.
   */
  public static void injectUpdateFundUseCase(CreateFundViewModel instance,
      UpdateFundUseCase updateFundUseCase) {
    instance.updateFundUseCase = updateFundUseCase;
  }
}
