/*
 * Supplies DiscoverWelfareViewModel objects in two stages. First, newInstance passes the
 * application component, an error handler and a SavedStateHandle to the constructor. Then
 * analytics, session variables and the active repository are written into fields through the
 * static setters of DiscoverWelfareViewModel_MembersInjector. The factory keeps one provider per
 * dependency, six in all, and reads each of them once per get call. Because the constructor is
 * private, create is the only way to obtain a factory.
 */
package com.ralvivel.consumer.main.presentation.welfare;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.main.MainAnalytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DiscoverWelfareViewModel_Factory implements Factory<DiscoverWelfareViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * The provider yields a Kotlin function that takes ExceptionData and returns Unit. The `? super`
   * bound lets any handler that accepts ExceptionData, or one of its supertypes, be bound here.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MainAnalytics> analyticsProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private DiscoverWelfareViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MainAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  @Override
  public DiscoverWelfareViewModel get() {
    // Construction finishes before any field injection. While the constructor runs, analytics,
    // sessionVariables and activeRepository are still unset, so constructor code must not rely on
    // them.
    DiscoverWelfareViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // The three field setters run in the same order as injectMembers in the members injector. A
    // view model built here ends up in the same state as one injected through that class.
    DiscoverWelfareViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    DiscoverWelfareViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    DiscoverWelfareViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    return instance;
  }

  public static DiscoverWelfareViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MainAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new DiscoverWelfareViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, analyticsProvider, sessionVariablesProvider, activeRepositoryProvider);
  }

  /**
   * newInstance only runs the constructor. An object it returns has no analytics, session
   * variables or active repository until the three injector setters are called on it.
   */
  public static DiscoverWelfareViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new DiscoverWelfareViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
