/*
 * Fills the four injected fields of a ConfirmPhoneViewModel: the profile repository, the active
 * repository, the OTP pattern validator and the countdown timer. injectMembers reads each provider
 * once per call and passes the value to the matching static setter, and
 * ConfirmPhoneViewModel_Factory calls the same setters after construction. The view model must
 * already exist before injection, since no constructor arguments are handled here.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmphone;

import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.core.api.timer.CountdownTimer;
import com.ralvivel.shared.core.api.validators.PatternValidator;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ConfirmPhoneViewModel_MembersInjector implements MembersInjector<ConfirmPhoneViewModel> {
  private final Provider<ProfileRepository> repositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<PatternValidator> otpPatternValidatorProvider;

  private final Provider<CountdownTimer> optTimerProvider;

  /**
   * Private, so instances come only from create(); the providers are held unresolved until
   * injectMembers runs.
   */
  private ConfirmPhoneViewModel_MembersInjector(Provider<ProfileRepository> repositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<PatternValidator> otpPatternValidatorProvider,
      Provider<CountdownTimer> optTimerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.otpPatternValidatorProvider = otpPatternValidatorProvider;
    this.optTimerProvider = optTimerProvider;
  }

  @Override
  public void injectMembers(ConfirmPhoneViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectOtpPatternValidator(instance, otpPatternValidatorProvider.get());
    injectOptTimer(instance, optTimerProvider.get());
  }

  public static MembersInjector<ConfirmPhoneViewModel> create(
      Provider<ProfileRepository> repositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<PatternValidator> otpPatternValidatorProvider,
      Provider<CountdownTimer> optTimerProvider) {
    return new ConfirmPhoneViewModel_MembersInjector(repositoryProvider, activeRepositoryProvider, otpPatternValidatorProvider, optTimerProvider);
  }

  /**
   * Assigns the field directly, so repository must be visible to this package; the value is stored
   * as given, including null.
   */
  public static void injectRepository(ConfirmPhoneViewModel instance,
      ProfileRepository repository) {
    instance.repository = repository;
  }

  public static void injectActiveRepository(ConfirmPhoneViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectOtpPatternValidator(ConfirmPhoneViewModel instance,
      PatternValidator otpPatternValidator) {
    instance.otpPatternValidator = otpPatternValidator;
  }

  /**
   * Assigns the timer field, which is set last both here and in the factory's get().
   */
  public static void injectOptTimer(ConfirmPhoneViewModel instance, CountdownTimer optTimer) {
    instance.optTimer = optTimer;
  }
}
