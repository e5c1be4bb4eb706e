/*
 * Builds a BnplSettingsOptionViewModel for Dagger in two stages. First the constructor receives
 * the application component, an error-handling function and a SavedStateHandle. Then four
 * repository and analytics dependencies are written into its fields through the static methods of
 * BnplSettingsOptionViewModel_MembersInjector. Every dependency is held as a Provider rather than
 * a value, so each get() call asks all seven providers again and returns a new view model.
 */
package com.ralvivel.consumer.settings.bnpl;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.bnpl.api.BnplAnalytics;
import com.ralvivel.bnpl.api.BnplRepository;
import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BnplSettingsOptionViewModel_Factory implements Factory<BnplSettingsOptionViewModel> {
  // Providers are kept instead of resolved objects, so whether two get() calls share a repository
  // depends only on how each supplied provider was built, not on this class.
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<BnplRepository> bnplRepositoryProvider;

  private final Provider<BnplAnalytics> bnplAnalyticsProvider;

  // Private so other classes build instances only through create. All seven providers are stored
  // without checks, so a null provider shows up only later, as a failure inside get().
  private BnplSettingsOptionViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<BnplRepository> bnplRepositoryProvider,
      Provider<BnplAnalytics> bnplAnalyticsProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.bnplRepositoryProvider = bnplRepositoryProvider;
    this.bnplAnalyticsProvider = bnplAnalyticsProvider;
  }

  @Override
  public BnplSettingsOptionViewModel get() {
    // The constructor runs before any of the four fields below are assigned, so code in the view
    // model's constructor sees those fields still unset.
    BnplSettingsOptionViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Field injection happens in a fixed order: profile repository, active repository, BNPL
    // repository, then analytics. Each provider is called once per get().
    BnplSettingsOptionViewModel_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
    BnplSettingsOptionViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    BnplSettingsOptionViewModel_MembersInjector.injectBnplRepository(instance, bnplRepositoryProvider.get());
    BnplSettingsOptionViewModel_MembersInjector.injectBnplAnalytics(instance, bnplAnalyticsProvider.get());
    return instance;
  }

  public static BnplSettingsOptionViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<BnplRepository> bnplRepositoryProvider,
      Provider<BnplAnalytics> bnplAnalyticsProvider) {
    return new BnplSettingsOptionViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, profileRepositoryProvider, activeRepositoryProvider, bnplRepositoryProvider, bnplAnalyticsProvider);
  }

  // Calls only the constructor. A view model built here has none of the four injected fields set
  // unless the caller injects them afterwards, as get() does.
  public static BnplSettingsOptionViewModel newInstance(
      ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler, SavedStateHandle savedStateHandle) {
    return new BnplSettingsOptionViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
