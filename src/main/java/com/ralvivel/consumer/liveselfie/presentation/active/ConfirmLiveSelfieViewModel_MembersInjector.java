/*
 * Populates three fields of a ConfirmLiveSelfieViewModel that already exists. The create method
 * stores one provider per dependency. Later, injectMembers asks each provider for a value and
 * passes it to the matching static inject method, which writes the field directly. Fields are set
 * in the order repository, confirm use case, upload use case, so if a provider throws, the earlier
 * fields are already set and the later ones are not. The view model sees these values only after
 * injectMembers runs.
 */
package com.ralvivel.consumer.liveselfie.presentation.active;

import com.ralvivel.consumer.liveselfie.domain.ConfirmLiveSelfieUseCase;
import com.ralvivel.consumer.liveselfie.domain.UploadImageToAwsUseCase;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ConfirmLiveSelfieViewModel_MembersInjector implements MembersInjector<ConfirmLiveSelfieViewModel> {
  /**
   * ConfirmLiveSelfieUseCase is itself built from an ActiveRepository, and whether it receives the
   * same object as this field depends on how the providers are bound.
   */
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ConfirmLiveSelfieUseCase> confirmLiveSelfieUseCaseProvider;

  private final Provider<UploadImageToAwsUseCase> uploadImageToAwsUseCaseProvider;

  private ConfirmLiveSelfieViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ConfirmLiveSelfieUseCase> confirmLiveSelfieUseCaseProvider,
      Provider<UploadImageToAwsUseCase> uploadImageToAwsUseCaseProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.confirmLiveSelfieUseCaseProvider = confirmLiveSelfieUseCaseProvider;
    this.uploadImageToAwsUseCaseProvider = uploadImageToAwsUseCaseProvider;
  }

  @Override
  public void injectMembers(ConfirmLiveSelfieViewModel instance) {
    // Each provider is queried exactly once per call, and a repeated call on the same view model
    // replaces all three fields with fresh lookups.
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectConfirmLiveSelfieUseCase(instance, confirmLiveSelfieUseCaseProvider.get());
    injectUploadImageToAwsUseCase(instance, uploadImageToAwsUseCaseProvider.get());
  }

  public static MembersInjector<ConfirmLiveSelfieViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ConfirmLiveSelfieUseCase> confirmLiveSelfieUseCaseProvider,
      Provider<UploadImageToAwsUseCase> uploadImageToAwsUseCaseProvider) {
    // This only keeps the providers, and no get runs until injectMembers is called.
    return new ConfirmLiveSelfieViewModel_MembersInjector(activeRepositoryProvider, confirmLiveSelfieUseCaseProvider, uploadImageToAwsUseCaseProvider);
  }

  /**
   * Each static inject method writes one field without consulting any provider, which requires the
   * view model's fields to be non-private.
   */
  public static void injectActiveRepository(ConfirmLiveSelfieViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectConfirmLiveSelfieUseCase(ConfirmLiveSelfieViewModel instance,
      ConfirmLiveSelfieUseCase confirmLiveSelfieUseCase) {
    instance.confirmLiveSelfieUseCase = confirmLiveSelfieUseCase;
  }

  public static void injectUploadImageToAwsUseCase(ConfirmLiveSelfieViewModel instance,
      UploadImageToAwsUseCase uploadImageToAwsUseCase) {
    instance.uploadImageToAwsUseCase = uploadImageToAwsUseCase;
  }
}
