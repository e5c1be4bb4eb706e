/*
 * Builds EditEmailViewModel objects for Dagger. create keeps seven providers. Each get() passes
 * the application component, error handler and saved state to the constructor, then sets four
 * fields through the members injector's setters: the profile repository, the active repository,
 * the email pattern validator and the OTP countdown timer, in that order. All four fields are
 * assigned after construction, so none of them can be used while the constructor runs.
 */
package com.ralvivel.consumer.periodicreview.presentation.editemail;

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

public final class EditEmailViewModel_Factory implements Factory<EditEmailViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<PatternValidator> emailPatternValidatorProvider;

  private final Provider<CountdownTimer> otpTimerProvider;

  /**
   * Private, so instances come only from create. No provider is called here; every dependency is
   * resolved lazily in get().
   */
  private EditEmailViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<PatternValidator> emailPatternValidatorProvider,
      Provider<CountdownTimer> otpTimerProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.emailPatternValidatorProvider = emailPatternValidatorProvider;
    this.otpTimerProvider = otpTimerProvider;
  }

  @Override
  public EditEmailViewModel get() {
    // Every call creates a new view model. The first three providers are resolved in argument
    // order before any field is touched.
    EditEmailViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Fields are filled one by one in a fixed order. If a later provider throws, the earlier
    // fields are already set, but the instance is not returned.
    EditEmailViewModel_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
    EditEmailViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    EditEmailViewModel_MembersInjector.injectEmailPatternValidator(instance, emailPatternValidatorProvider.get());
    // The timer is injected last, so it is the final field to be assigned before the view model is
    // handed out.
    EditEmailViewModel_MembersInjector.injectOtpTimer(instance, otpTimerProvider.get());
    return instance;
  }

  /**
   * Takes the seven providers in the same order the constructor stores them; passing two providers
   * of different types in swapped positions would not compile.
   */
  public static EditEmailViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<PatternValidator> emailPatternValidatorProvider,
      Provider<CountdownTimer> otpTimerProvider) {
    return new EditEmailViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, profileRepositoryProvider, activeRepositoryProvider, emailPatternValidatorProvider, otpTimerProvider);
  }

  /**
   * Resolves nothing and sets none of the four injected fields, so a direct caller must set the
   * profile repository, active repository, validator and timer itself.
   */
  public static EditEmailViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new EditEmailViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
