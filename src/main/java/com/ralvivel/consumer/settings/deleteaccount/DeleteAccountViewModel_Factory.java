/*
 * Builds DeleteAccountViewModel instances for Dagger. get() pulls the application component, the
 * activity error handler and the SavedStateHandle from their providers and passes them to the
 * constructor. It then sets the analytics field through the members injector before returning.
 * Providers are held rather than their values, so each get() asks every provider again and returns
 * a new view model.
 */
package com.ralvivel.consumer.settings.deleteaccount;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.settings.SettingsAnalytics;
import com.ralvivel.customer.appbase.di.ApplicationComponent;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteAccountViewModel_Factory implements Factory<DeleteAccountViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SettingsAnalytics> analyticsProvider;

  private DeleteAccountViewModel_Factory(Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SettingsAnalytics> analyticsProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DeleteAccountViewModel get() {
    // Only three dependencies go through the constructor, so this factory has not yet set
    // analytics while the constructor runs.
    DeleteAccountViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Uses the static injector helper, so this path and
    // DeleteAccountViewModel_MembersInjector.injectMembers assign the field the same way.
    DeleteAccountViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  /**
   * The constructor is private, so this static method is the only way to build the factory;
   * providers are stored as given, with no null check.
   */
  public static DeleteAccountViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SettingsAnalytics> analyticsProvider) {
    return new DeleteAccountViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, analyticsProvider);
  }

  /**
   * Constructs the view model without field injection; a caller using this path must set analytics
   * itself, for example through injectAnalytics.
   */
  public static DeleteAccountViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler, SavedStateHandle savedStateHandle) {
    return new DeleteAccountViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
