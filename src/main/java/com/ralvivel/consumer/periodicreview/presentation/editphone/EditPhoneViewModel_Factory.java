/*
 * Builds EditPhoneViewModel objects for Dagger. Each get() call constructs a new view model from
 * three constructor dependencies. It then assigns four more fields through the static setters of
 * EditPhoneViewModel_MembersInjector. The seven providers are fixed when create() runs and are
 * read again on every get(). Because construction and field assignment are separate steps, the
 * view model's constructor runs before this factory sets any of the four fields.
 */
package com.ralvivel.consumer.periodicreview.presentation.editphone;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.core.api.timer.CountdownTimer;
import com.ralvivel.shared.core.api.validators.PhonePatternValidator;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditPhoneViewModel_Factory implements Factory<EditPhoneViewModel> {
  /**
   * The first three providers feed the constructor, and the remaining four feed field assignment
   * after construction.
   */
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileRepository> repositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<PhonePatternValidator> phonePatternValidatorProvider;

  private final Provider<CountdownTimer> otpTimerProvider;

  /**
   * The constructor is private, so create() is the only way to get a factory; providers are stored
   * as given, with no null check.
   */
  private EditPhoneViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileRepository> repositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<PhonePatternValidator> phonePatternValidatorProvider,
      Provider<CountdownTimer> otpTimerProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.phonePatternValidatorProvider = phonePatternValidatorProvider;
    this.otpTimerProvider = otpTimerProvider;
  }

  @Override
  public EditPhoneViewModel get() {
    // Constructor dependencies are fetched in argument order; whether a provider returns a shared
    // or a fresh object depends on its binding, not on this class.
    EditPhoneViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Fields are set only after the constructor returns, so EditPhoneViewModel's constructor
    // cannot rely on this factory having set repository, activeRepository, phonePatternValidator
    // or otpTimer.
    EditPhoneViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    EditPhoneViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    EditPhoneViewModel_MembersInjector.injectPhonePatternValidator(instance, phonePatternValidatorProvider.get());
    EditPhoneViewModel_MembersInjector.injectOtpTimer(instance, otpTimerProvider.get());
    return instance;
  }

  /**
   * All seven providers are passed to the private constructor by position, so their order here
   * must match its parameter order.
   */
  public static EditPhoneViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileRepository> repositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<PhonePatternValidator> phonePatternValidatorProvider,
      Provider<CountdownTimer> otpTimerProvider) {
    return new EditPhoneViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, repositoryProvider, activeRepositoryProvider, phonePatternValidatorProvider, otpTimerProvider);
  }

  /**
   * This only constructs the view model and sets none of the four injected fields, so a caller
   * using it directly must inject them itself, for example with
   * EditPhoneViewModel_MembersInjector.
   */
  public static EditPhoneViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new EditPhoneViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
