/*
 * Fills the four field dependencies of an existing EditPhoneViewModel. injectMembers pulls one
 * value from each stored provider and hands it to the matching static setter.
 * EditPhoneViewModel_Factory also calls these setters directly, so they work without an injector
 * instance. Each setter writes a view model field directly, so those fields must stay reachable
 * from this package.
 */
package com.ralvivel.consumer.periodicreview.presentation.editphone;

import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.core.api.timer.CountdownTimer;
import com.ralvivel.shared.core.api.validators.PhonePatternValidator;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EditPhoneViewModel_MembersInjector implements MembersInjector<EditPhoneViewModel> {
  private final Provider<ProfileRepository> repositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<PhonePatternValidator> phonePatternValidatorProvider;

  private final Provider<CountdownTimer> otpTimerProvider;

  private EditPhoneViewModel_MembersInjector(Provider<ProfileRepository> repositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<PhonePatternValidator> phonePatternValidatorProvider,
      Provider<CountdownTimer> otpTimerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.phonePatternValidatorProvider = phonePatternValidatorProvider;
    this.otpTimerProvider = otpTimerProvider;
  }

  /**
   * The constructor is private, so this is the only way to get an injector.
   */
  public static MembersInjector<EditPhoneViewModel> create(
      Provider<ProfileRepository> repositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<PhonePatternValidator> phonePatternValidatorProvider,
      Provider<CountdownTimer> otpTimerProvider) {
    return new EditPhoneViewModel_MembersInjector(repositoryProvider, activeRepositoryProvider, phonePatternValidatorProvider, otpTimerProvider);
  }

  @Override
  public void injectMembers(EditPhoneViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectPhonePatternValidator(instance, phonePatternValidatorProvider.get());
    injectOtpTimer(instance, otpTimerProvider.get());
  }

  /**
   * Stores the value as given, with no null check; a null instance throws NullPointerException.
   */
  public static void injectRepository(EditPhoneViewModel instance, ProfileRepository repository) {
    instance.repository = repository;
  }

  public static void injectActiveRepository(EditPhoneViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectPhonePatternValidator(EditPhoneViewModel instance,
      PhonePatternValidator phonePatternValidator) {
    instance.phonePatternValidator = phonePatternValidator;
  }

  public static void injectOtpTimer(EditPhoneViewModel instance, CountdownTimer otpTimer) {
    instance.otpTimer = otpTimer;
  }
}
