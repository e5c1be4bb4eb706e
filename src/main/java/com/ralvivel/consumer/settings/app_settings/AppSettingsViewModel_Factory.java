/*
 * Builds AppSettingsViewModel objects for Dagger. get() reads an application component, an
 * activity error handler and a SavedStateHandle from their providers and passes them to the
 * constructor through newInstance. It then sets the activeRepository field through
 * AppSettingsViewModel_MembersInjector. create() fixes the providers for the life of the factory,
 * and every get() call reads them again and returns a new view model, because newInstance always
 * uses new.
 */
package com.ralvivel.consumer.settings.app_settings;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AppSettingsViewModel_Factory implements Factory<AppSettingsViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * The handler takes a BaseViewModel.ExceptionData and returns Unit; the wildcard also accepts a
   * provider of a handler written for any supertype of ExceptionData.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  /**
   * Private, so factories come only from create(); it stores the providers and calls none of them.
   */
  private AppSettingsViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  @Override
  public AppSettingsViewModel get() {
    // Every get() asks each provider again, so whether two view models share a component, handler
    // or handle depends on how those providers were bound.
    AppSettingsViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // The repository is set as a field after the constructor returns, so it is not yet assigned
    // while the constructor runs.
    AppSettingsViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    return instance;
  }

  public static AppSettingsViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new AppSettingsViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, activeRepositoryProvider);
  }

  /**
   * newInstance does not set activeRepository, so a caller that builds the view model this way
   * must also call injectActiveRepository.
   */
  public static AppSettingsViewModel newInstance(
      ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new AppSettingsViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
