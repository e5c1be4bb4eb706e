/*
 * Fills the four injected fields of a ConfirmEmailViewModel: the OTP pattern validator, the
 * profile repository, the active repository and the countdown timer. injectMembers reads each
 * provider once per call and assigns the result through the matching static setter.
 * ConfirmEmailViewModel_Factory calls those same setters right after constructing the view model.
 * Constructor arguments are not handled here, so the view model must already exist before any
 * setter runs.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmemail;

import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.core.api.timer.CountdownTimer;
import com.ralvivel.shared.core.api.validators.PatternValidator;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ConfirmEmailViewModel_MembersInjector implements MembersInjector<ConfirmEmailViewModel> {
  private final Provider<PatternValidator> otpPatternValidatorProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<CountdownTimer> otpTimerProvider;

  /**
   * Private, so instances come only from create(); the providers are stored but not called until
   * injectMembers.
   */
  private ConfirmEmailViewModel_MembersInjector(
      Provider<PatternValidator> otpPatternValidatorProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<CountdownTimer> otpTimerProvider) {
    this.otpPatternValidatorProvider = otpPatternValidatorProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.otpTimerProvider = otpTimerProvider;
  }

  /**
   * Calling this twice on the same view model fetches fresh values and overwrites all four fields.
   */
  @Override
  public void injectMembers(ConfirmEmailViewModel instance) {
    injectOtpPatternValidator(instance, otpPatternValidatorProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectOtpTimer(instance, otpTimerProvider.get());
  }

  public static MembersInjector<ConfirmEmailViewModel> create(
      Provider<PatternValidator> otpPatternValidatorProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<CountdownTimer> otpTimerProvider) {
    return new ConfirmEmailViewModel_MembersInjector(otpPatternValidatorProvider, profileRepositoryProvider, activeRepositoryProvider, otpTimerProvider);
  }

  /**
   * Assigns the field directly, so otpPatternValidator must be visible to this package; the value
   * is stored as given, including null.
   */
  public static void injectOtpPatternValidator(ConfirmEmailViewModel instance,
      PatternValidator otpPatternValidator) {
    instance.otpPatternValidator = otpPatternValidator;
  }

  /**
   * Same direct assignment pattern as the validator setter; the factory calls it second.
   */
  public static void injectProfileRepository(ConfirmEmailViewModel instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectActiveRepository(ConfirmEmailViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  /**
   * Sets the timer last in both injectMembers and the factory's get().
   */
  public static void injectOtpTimer(ConfirmEmailViewModel instance, CountdownTimer otpTimer) {
    instance.otpTimer = otpTimer;
  }
}
