/*
 * Builds ConfirmPhoneViewModel instances from seven providers captured at construction. get()
 * calls newInstance with the application component, error handler and saved-state handle. It then
 * fetches the profile repository, active repository, OTP pattern validator and countdown timer,
 * handing each to the matching static setter on ConfirmPhoneViewModel_MembersInjector. Those
 * fields are unset while the constructor runs and are assigned only afterwards, in the order
 * repository, active repository, validator, timer.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmphone;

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

public final class ConfirmPhoneViewModel_Factory implements Factory<ConfirmPhoneViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Callback the view model receives for reporting errors; the ? super bound accepts a handler
   * written for any supertype of ExceptionData.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * This and the three providers after it are used for field injection only; none of them reaches
   * the constructor.
   */
  private final Provider<ProfileRepository> repositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<PatternValidator> otpPatternValidatorProvider;

  private final Provider<CountdownTimer> optTimerProvider;

  /**
   * Private, so callers go through create(); it stores the providers without resolving any of
   * them.
   */
  private ConfirmPhoneViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileRepository> repositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<PatternValidator> otpPatternValidatorProvider,
      Provider<CountdownTimer> optTimerProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.otpPatternValidatorProvider = otpPatternValidatorProvider;
    this.optTimerProvider = optTimerProvider;
  }

  @Override
  public ConfirmPhoneViewModel get() {
    // Each get() re-queries every provider, so whether two view models share a repository or timer
    // depends on how those providers are bound.
    ConfirmPhoneViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Field setters must follow construction because they write into the instance newInstance just
    // returned.
    ConfirmPhoneViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    ConfirmPhoneViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    ConfirmPhoneViewModel_MembersInjector.injectOtpPatternValidator(instance, otpPatternValidatorProvider.get());
    // The timer is set last, so it is the final field in place before get() returns the view
    // model.
    ConfirmPhoneViewModel_MembersInjector.injectOptTimer(instance, optTimerProvider.get());
    return instance;
  }

  public static ConfirmPhoneViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileRepository> repositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<PatternValidator> otpPatternValidatorProvider,
      Provider<CountdownTimer> optTimerProvider) {
    return new ConfirmPhoneViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, repositoryProvider, activeRepositoryProvider, otpPatternValidatorProvider, optTimerProvider);
  }

  /**
   * Static entry for building with plain values; the result has none of the four injected fields
   * set until the injector setters run on it.
   */
  public static ConfirmPhoneViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new ConfirmPhoneViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
