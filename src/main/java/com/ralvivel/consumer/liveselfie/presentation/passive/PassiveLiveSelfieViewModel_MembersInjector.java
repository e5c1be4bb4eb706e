/*
 * Populates five fields of a PassiveLiveSelfieViewModel after construction. The create method
 * keeps one provider per dependency. Later, injectMembers pulls a value from each provider and
 * hands it to the matching static inject method, which assigns the field directly. Assignment
 * order is repository, InitializeDotSdkUseCase, confirm use case, upload use case, then
 * DotSdkManager. If a provider throws partway through, the fields before it are already set and
 * the ones after it are not.
 */
package com.ralvivel.consumer.liveselfie.presentation.passive;

import com.ralvivel.consumer.liveselfie.domain.ConfirmLiveSelfieUseCase;
import com.ralvivel.consumer.liveselfie.domain.UploadImageToAwsUseCase;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.liveselfie.DotSdkManager;
import com.ralvivel.customer.usecase.InitializeDotSdkUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PassiveLiveSelfieViewModel_MembersInjector implements MembersInjector<PassiveLiveSelfieViewModel> {
  /**
   * Three of these providers match the ones ConfirmLiveSelfieViewModel takes, so both view models
   * are wired with the same kinds of repository and use cases, and whether they get shared objects
   * is decided by the providers.
   */
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<InitializeDotSdkUseCase> initializeDotSdkUseCaseProvider;

  private final Provider<ConfirmLiveSelfieUseCase> confirmLiveSelfieUseCaseProvider;

  private final Provider<UploadImageToAwsUseCase> uploadImageToAwsUseCaseProvider;

  private final Provider<DotSdkManager> dotSdkManagerProvider;

  private PassiveLiveSelfieViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<InitializeDotSdkUseCase> initializeDotSdkUseCaseProvider,
      Provider<ConfirmLiveSelfieUseCase> confirmLiveSelfieUseCaseProvider,
      Provider<UploadImageToAwsUseCase> uploadImageToAwsUseCaseProvider,
      Provider<DotSdkManager> dotSdkManagerProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.initializeDotSdkUseCaseProvider = initializeDotSdkUseCaseProvider;
    this.confirmLiveSelfieUseCaseProvider = confirmLiveSelfieUseCaseProvider;
    this.uploadImageToAwsUseCaseProvider = uploadImageToAwsUseCaseProvider;
    this.dotSdkManagerProvider = dotSdkManagerProvider;
  }

  @Override
  public void injectMembers(PassiveLiveSelfieViewModel instance) {
    // Each get runs once per injectMembers call, and injecting the same view model again
    // overwrites every field with new lookups.
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectInitializeDotSdkUseCase(instance, initializeDotSdkUseCaseProvider.get());
    injectConfirmLiveSelfieUseCase(instance, confirmLiveSelfieUseCaseProvider.get());
    injectUploadImageToAwsUseCase(instance, uploadImageToAwsUseCaseProvider.get());
    injectDotSdkManager(instance, dotSdkManagerProvider.get());
  }

  /**
   * This only stores the five providers, and no provider's get runs until injectMembers is called.
   */
  public static MembersInjector<PassiveLiveSelfieViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<InitializeDotSdkUseCase> initializeDotSdkUseCaseProvider,
      Provider<ConfirmLiveSelfieUseCase> confirmLiveSelfieUseCaseProvider,
      Provider<UploadImageToAwsUseCase> uploadImageToAwsUseCaseProvider,
      Provider<DotSdkManager> dotSdkManagerProvider) {
    return new PassiveLiveSelfieViewModel_MembersInjector(activeRepositoryProvider, initializeDotSdkUseCaseProvider, confirmLiveSelfieUseCaseProvider, uploadImageToAwsUseCaseProvider, dotSdkManagerProvider);
  }

  /**
   * Each static inject method sets one field without any provider, which requires the view model's
   * fields to be non-private for direct assignment.
   */
  public static void injectActiveRepository(PassiveLiveSelfieViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectInitializeDotSdkUseCase(PassiveLiveSelfieViewModel instance,
      InitializeDotSdkUseCase initializeDotSdkUseCase) {
    instance.initializeDotSdkUseCase = initializeDotSdkUseCase;
  }

  public static void injectConfirmLiveSelfieUseCase(PassiveLiveSelfieViewModel instance,
      ConfirmLiveSelfieUseCase confirmLiveSelfieUseCase) {
    instance.confirmLiveSelfieUseCase = confirmLiveSelfieUseCase;
  }

  public static void injectUploadImageToAwsUseCase(PassiveLiveSelfieViewModel instance,
      UploadImageToAwsUseCase uploadImageToAwsUseCase) {
    instance.uploadImageToAwsUseCase = uploadImageToAwsUseCase;
  }

  public static void injectDotSdkManager(PassiveLiveSelfieViewModel instance,
      DotSdkManager dotSdkManager) {
    instance.dotSdkManager = dotSdkManager;
  }
}
