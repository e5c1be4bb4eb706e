/*
 * Injects four dependencies into an existing UploadSelfieViewModel: active repository,
 * preferences, the UploadProfilePictureUseCase and the SignupNavigator. The injector keeps one
 * Provider per field, received from create. injectMembers calls each provider once, in that order,
 * and passes the result to the matching static setter, which assigns the field directly. Code that
 * already has the values can also use the setters on their own.
 */
package com.ralvivel.consumer.signup.liveselfie.uploading;

import com.ralvivel.consumer.signup.domain.SignupNavigator;
import com.ralvivel.consumer.signup.domain.usecases.UploadProfilePictureUseCase;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UploadSelfieViewModel_MembersInjector implements MembersInjector<UploadSelfieViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<UploadProfilePictureUseCase> uploadProfilePictureUseCaseProvider;

  private final Provider<SignupNavigator> signupNavigatorProvider;

  /**
   * Private, because create is the factory; the providers are stored unresolved, with no null
   * check.
   */
  private UploadSelfieViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<UploadProfilePictureUseCase> uploadProfilePictureUseCaseProvider,
      Provider<SignupNavigator> signupNavigatorProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.uploadProfilePictureUseCaseProvider = uploadProfilePictureUseCaseProvider;
    this.signupNavigatorProvider = signupNavigatorProvider;
  }

  public static MembersInjector<UploadSelfieViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<UploadProfilePictureUseCase> uploadProfilePictureUseCaseProvider,
      Provider<SignupNavigator> signupNavigatorProvider) {
    return new UploadSelfieViewModel_MembersInjector(activeRepositoryProvider, preferencesProvider, uploadProfilePictureUseCaseProvider, signupNavigatorProvider);
  }

  @Override
  public void injectMembers(UploadSelfieViewModel instance) {
    // Each get happens once per injectMembers call, in the listed order. If one throws, the fields
    // above it are already set and the ones below keep their old values.
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectUploadProfilePictureUseCase(instance, uploadProfilePictureUseCaseProvider.get());
    injectSignupNavigator(instance, signupNavigatorProvider.get());
  }

  public static void injectActiveRepository(UploadSelfieViewModel instance, ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectPreferences(UploadSelfieViewModel instance, PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectUploadProfilePictureUseCase(UploadSelfieViewModel instance, UploadProfilePictureUseCase uploadProfilePictureUseCase) {
    // Assigns straight to the field, so the field has to be visible from this package; any use
    // case already on the instance is replaced.
    instance.uploadProfilePictureUseCase = uploadProfilePictureUseCase;
  }

  public static void injectSignupNavigator(UploadSelfieViewModel instance, SignupNavigator signupNavigator) {
    // Last field written, so it stays unset if any earlier provider fails.
    instance.signupNavigator = signupNavigator;
  }
}
