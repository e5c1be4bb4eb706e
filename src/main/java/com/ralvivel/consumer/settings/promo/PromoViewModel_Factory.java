/*
 * Builds PromoViewModel instances from three providers: the application component, an activity
 * error handler and a SavedStateHandle. Each get asks all three providers and passes their values
 * straight to the constructor, with no field injection afterward. create is the only way to build
 * the factory, and newInstance constructs a view model directly from values the caller already
 * holds.
 */
package com.ralvivel.consumer.settings.promo;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.customer.appbase.di.ApplicationComponent;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PromoViewModel_Factory implements Factory<PromoViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances come only through create.
   */
  private PromoViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PromoViewModel get() {
    // Every call asks each provider again, so whether arguments are fresh or shared depends on how
    // each provider is bound, not on this factory; argument order must match the PromoViewModel
    // constructor.
    return newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
  }

  public static PromoViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PromoViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider);
  }

  /**
   * Skips the providers entirely; get delegates here so construction happens in one place.
   */
  public static PromoViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler, SavedStateHandle savedStateHandle) {
    return new PromoViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
