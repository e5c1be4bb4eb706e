/*
 * Fills four fields of an EditEmailViewModel that has already been constructed: the profile
 * repository, the active repository, the email pattern validator and the OTP countdown timer.
 * injectMembers resolves each stored provider once per call and passes the value to a matching
 * static setter. The factory calls those same setters after construction, so both paths assign the
 * fields in the same order. Each setter writes one field directly and does nothing else.
 */
package com.ralvivel.consumer.periodicreview.presentation.editemail;

import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.core.api.timer.CountdownTimer;
import com.ralvivel.shared.core.api.validators.PatternValidator;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EditEmailViewModel_MembersInjector implements MembersInjector<EditEmailViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<PatternValidator> emailPatternValidatorProvider;

  private final Provider<CountdownTimer> otpTimerProvider;

  private EditEmailViewModel_MembersInjector(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<PatternValidator> emailPatternValidatorProvider,
      Provider<CountdownTimer> otpTimerProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.emailPatternValidatorProvider = emailPatternValidatorProvider;
    this.otpTimerProvider = otpTimerProvider;
  }

  @Override
  public void injectMembers(EditEmailViewModel instance) {
    // Order is profile repository, active repository, validator, timer. A provider that throws
    // stops the sequence, leaving the earlier fields set and the later ones unchanged.
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectEmailPatternValidator(instance, emailPatternValidatorProvider.get());
    injectOtpTimer(instance, otpTimerProvider.get());
  }

  public static MembersInjector<EditEmailViewModel> create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<PatternValidator> emailPatternValidatorProvider,
      Provider<CountdownTimer> otpTimerProvider) {
    return new EditEmailViewModel_MembersInjector(profileRepositoryProvider, activeRepositoryProvider, emailPatternValidatorProvider, otpTimerProvider);
  }

  /**
   * Assigns the field as given with no check, so a null from the provider is stored as is.
   */
  public static void injectProfileRepository(EditEmailViewModel instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  /**
   * Overwrites any active repository set earlier on the same instance.
   */
  public static void injectActiveRepository(EditEmailViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  /**
   * Sets the validator instance the view model holds in its emailPatternValidator field.
   */
  public static void injectEmailPatternValidator(EditEmailViewModel instance,
      PatternValidator emailPatternValidator) {
    instance.emailPatternValidator = emailPatternValidator;
  }

  /**
   * Sets the countdown timer held in the view model's otpTimer field. Injecting again replaces the
   * earlier timer object on this instance.
   */
  public static void injectOtpTimer(EditEmailViewModel instance, CountdownTimer otpTimer) {
    instance.otpTimer = otpTimer;
  }
}
