/*
 * Builds SignMandateViewModel objects for Dagger in two stages. First the constructor receives the
 * application component, the activity error handler and the SavedStateHandle. Then the repository,
 * analytics tracker and session variables are written into the view model's fields through
 * SignMandateViewModel_MembersInjector's static setters. The factory stores providers rather than
 * values and queries every provider again on each get() call.
 */
package com.ralvivel.consumer.settings.edit.verify.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.analytics.AnalyticsTracker;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SignMandateViewModel_Factory implements Factory<SignMandateViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Typed as a Kotlin Function1 from ExceptionData to Unit; the '? super' bound also accepts a
   * handler declared for a supertype of ExceptionData.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  /**
   * Private, so factories come only from create(); the six providers are stored as given and none
   * is queried yet.
   */
  private SignMandateViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public SignMandateViewModel get() {
    // The view model is constructed before any field injection, so its repository, analytics
    // tracker and session variables are still unassigned while SignMandateViewModel's constructor
    // runs.
    SignMandateViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Calls the injector's static setters directly, so no injector object is created; fields are
    // set in the order repository, analytics tracker, session variables.
    SignMandateViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    SignMandateViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    SignMandateViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; no dependency is resolved until get() is called.
   */
  public static SignMandateViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new SignMandateViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, repositoryProvider, analyticsTrackerProvider, sessionVariablesProvider);
  }

  /**
   * Builds the view model from the three constructor arguments only; a caller using this without
   * the setters gets an instance whose three injected fields stay unassigned.
   */
  public static SignMandateViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler, SavedStateHandle savedStateHandle) {
    return new SignMandateViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
