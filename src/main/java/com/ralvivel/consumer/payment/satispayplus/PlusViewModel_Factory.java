/*
 * Builds PlusViewModel objects for Dagger. get() reads one value from each of six providers and
 * passes the first three to the constructor through newInstance. It then hands the other three to
 * the static setters of PlusViewModel_MembersInjector before returning the object. create() only
 * stores the providers, so each get() call builds a new view model, while the providers decide
 * whether the dependencies themselves are shared between calls.
 */
package com.ralvivel.consumer.payment.satispayplus;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusPaymentEnabledUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlusViewModel_Factory implements Factory<PlusViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * The handler is a Kotlin function from ExceptionData to Unit. The "? super" wildcard also
   * accepts a handler declared for a supertype of ExceptionData.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IsRalvivelPlusPaymentEnabledUseCase> isRalvivelPlusPaymentEnabledUseCaseProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ConfigRepository> firebaseConfigRepositoryProvider;

  private PlusViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IsRalvivelPlusPaymentEnabledUseCase> isRalvivelPlusPaymentEnabledUseCaseProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ConfigRepository> firebaseConfigRepositoryProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.isRalvivelPlusPaymentEnabledUseCaseProvider = isRalvivelPlusPaymentEnabledUseCaseProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
  }

  @Override
  public PlusViewModel get() {
    // The three injected fields are assigned only after this constructor call returns, so the
    // PlusViewModel constructor sees them still unset (null).
    PlusViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    PlusViewModel_MembersInjector.injectIsRalvivelPlusPaymentEnabledUseCase(instance, isRalvivelPlusPaymentEnabledUseCaseProvider.get());
    PlusViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    PlusViewModel_MembersInjector.injectFirebaseConfigRepository(instance, firebaseConfigRepositoryProvider.get());
    return instance;
  }

  /**
   * The constructor is private, so this is the way to get a factory. It keeps the providers
   * without calling them, so no dependency is resolved until get() runs.
   */
  public static PlusViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IsRalvivelPlusPaymentEnabledUseCase> isRalvivelPlusPaymentEnabledUseCaseProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ConfigRepository> firebaseConfigRepositoryProvider) {
    return new PlusViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, isRalvivelPlusPaymentEnabledUseCaseProvider, sessionVariablesProvider, firebaseConfigRepositoryProvider);
  }

  /**
   * Builds the view model from its constructor dependencies only. A caller using this directly
   * must still set the use case, session variables and config repository fields, for example
   * through PlusViewModel_MembersInjector.
   */
  public static PlusViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new PlusViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
