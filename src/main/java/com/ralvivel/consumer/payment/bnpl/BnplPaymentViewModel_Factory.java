/*
 * Builds BnplPaymentViewModel instances for Dagger. get calls newInstance with the application
 * component, the activity error handler and the SavedStateHandle. It then sets the repository,
 * analytics, session variables and config repository through
 * BnplPaymentViewModel_MembersInjector's static setters. All seven dependencies arrive as
 * Providers and are resolved anew on each get, so sharing between view models follows the
 * providers' own scoping. A factory is obtained through create and used by calling get.
 */
package com.ralvivel.consumer.payment.bnpl;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.bnpl.api.BnplAnalytics;
import com.ralvivel.bnpl.api.BnplRepository;
import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.shared.config.api.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BnplPaymentViewModel_Factory implements Factory<BnplPaymentViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<BnplRepository> bnplRepositoryProvider;

  private final Provider<BnplAnalytics> bnplAnalyticsProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  /**
   * Typed as the ConfigRepository interface and handed to the setter that writes the view model's
   * firebaseConfigRepository field.
   */
  private final Provider<ConfigRepository> firebaseConfigRepositoryProvider;

  private BnplPaymentViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BnplRepository> bnplRepositoryProvider,
      Provider<BnplAnalytics> bnplAnalyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ConfigRepository> firebaseConfigRepositoryProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.bnplRepositoryProvider = bnplRepositoryProvider;
    this.bnplAnalyticsProvider = bnplAnalyticsProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
  }

  @Override
  public BnplPaymentViewModel get() {
    // Constructor dependencies are resolved first because the setters need a built instance, so
    // the constructor runs before any of the four injected fields are written.
    BnplPaymentViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    BnplPaymentViewModel_MembersInjector.injectBnplRepository(instance, bnplRepositoryProvider.get());
    BnplPaymentViewModel_MembersInjector.injectBnplAnalytics(instance, bnplAnalyticsProvider.get());
    BnplPaymentViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    BnplPaymentViewModel_MembersInjector.injectFirebaseConfigRepository(instance, firebaseConfigRepositoryProvider.get());
    // No caching, so every call returns a new view model.
    return instance;
  }

  /**
   * Public entry point because the constructor is private; the providers are stored, not called.
   */
  public static BnplPaymentViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BnplRepository> bnplRepositoryProvider,
      Provider<BnplAnalytics> bnplAnalyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ConfigRepository> firebaseConfigRepositoryProvider) {
    return new BnplPaymentViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, bnplRepositoryProvider, bnplAnalyticsProvider, sessionVariablesProvider, firebaseConfigRepositoryProvider);
  }

  /**
   * Builds only the constructed part, so a view model made here has its four injected fields unset
   * until members injection runs.
   */
  public static BnplPaymentViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new BnplPaymentViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
