/*
 * Builds PromotionalNotificationsViewModel objects for Dagger in two phases. First, get() calls
 * the three-argument constructor through newInstance. Then it fills the repository and
 * sessionVariables fields through the static setters of
 * PromotionalNotificationsViewModel_MembersInjector. The five providers are fixed when create()
 * builds the factory and are asked for a value on every get(), so this class keeps no instance of
 * its own. Whether those values are shared is up to the providers. An object made through
 * newInstance alone still has both injected fields unset.
 */
package com.ralvivel.consumer.settings.notifications;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Keeps warnings such as unchecked casts, raw types and access to Kotlin-internal members from
 * being reported for this class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class PromotionalNotificationsViewModel_Factory implements Factory<PromotionalNotificationsViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  // Supplies the Kotlin callback of type (ExceptionData) -> Unit that the view model takes as its
  // error handler.
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private PromotionalNotificationsViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public PromotionalNotificationsViewModel get() {
    // Constructor arguments are resolved first, and field injection follows only after the
    // constructor returns, so the constructor cannot see the repository or sessionVariables set by
    // this factory.
    PromotionalNotificationsViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    PromotionalNotificationsViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    PromotionalNotificationsViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    return instance;
  }

  // This is the only way to obtain the factory, since the constructor is private; the providers
  // are stored as given, with no null check.
  public static PromotionalNotificationsViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new PromotionalNotificationsViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, repositoryProvider, sessionVariablesProvider);
  }

  public static PromotionalNotificationsViewModel newInstance(
      ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler, SavedStateHandle savedStateHandle) {
    return new PromotionalNotificationsViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
