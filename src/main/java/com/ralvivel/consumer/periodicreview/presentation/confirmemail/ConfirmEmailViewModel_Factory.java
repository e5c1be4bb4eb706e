/*
 * Builds ConfirmEmailViewModel instances from seven providers captured at construction. get()
 * first calls newInstance with the application component, error handler and saved-state handle. It
 * then fetches the OTP pattern validator, profile repository, active repository and countdown
 * timer, passing each to the matching static setter on ConfirmEmailViewModel_MembersInjector.
 * Those four fields are therefore unset while the view model's constructor runs. They are filled
 * only after it returns, in the order validator, profile repository, active repository, timer.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmemail;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.core.api.timer.CountdownTimer;
import com.ralvivel.shared.core.api.validators.PatternValidator;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfirmEmailViewModel_Factory implements Factory<ConfirmEmailViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Callback the view model receives for reporting errors; the ? super bound accepts a handler
   * written for any supertype of ExceptionData.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * This and the next three providers feed field injection, not the constructor, so they are read
   * only after the instance exists.
   */
  private final Provider<PatternValidator> otpPatternValidatorProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<CountdownTimer> otpTimerProvider;

  /**
   * Private, so callers go through create(); only stores the seven providers and resolves none of
   * them here.
   */
  private ConfirmEmailViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PatternValidator> otpPatternValidatorProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<CountdownTimer> otpTimerProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.otpPatternValidatorProvider = otpPatternValidatorProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.otpTimerProvider = otpTimerProvider;
  }

  @Override
  public ConfirmEmailViewModel get() {
    // Constructor arguments come first; each get() re-queries its provider, so sharing of these
    // objects across view models is decided by the bindings.
    ConfirmEmailViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // The four setters below write straight into the new instance, so they cannot move ahead of
    // newInstance.
    ConfirmEmailViewModel_MembersInjector.injectOtpPatternValidator(instance, otpPatternValidatorProvider.get());
    ConfirmEmailViewModel_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
    ConfirmEmailViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    // The timer is assigned last; any logic needing all four fields together can only run after
    // get() returns.
    ConfirmEmailViewModel_MembersInjector.injectOtpTimer(instance, otpTimerProvider.get());
    return instance;
  }

  public static ConfirmEmailViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PatternValidator> otpPatternValidatorProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<CountdownTimer> otpTimerProvider) {
    return new ConfirmEmailViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, otpPatternValidatorProvider, profileRepositoryProvider, activeRepositoryProvider, otpTimerProvider);
  }

  /**
   * Static entry for building with plain values; the returned view model has none of the four
   * injected fields set until the injector setters are applied.
   */
  public static ConfirmEmailViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new ConfirmEmailViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
