/*
 * Builds a FlexbenFamilyProfileContentViewModel from six providers. The application component, the
 * error handler and the SavedStateHandle go to the constructor. get() then fills
 * flexbenRepository, analytics and preferences through the static setters of
 * FlexbenFamilyProfileContentViewModel_MembersInjector. As a result, the view model holds those
 * three fields only after its constructor has returned. create is the single way to obtain the
 * factory, and every get() call asks each provider once more, so whether the injected objects are
 * shared is up to the providers.
 */
package com.ralvivel.consumer.flexben.presentation.family;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.shared.flexben.api.FlexbenRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlexbenFamilyProfileContentViewModel_Factory implements Factory<FlexbenFamilyProfileContentViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Supplies a Kotlin callback that receives BaseViewModel.ExceptionData; the super wildcard lets
   * a handler written for a supertype of ExceptionData be passed.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  /**
   * Stores the providers in the order create receives them; none of them is invoked until get()
   * runs.
   */
  private FlexbenFamilyProfileContentViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FlexbenFamilyProfileContentViewModel get() {
    // If savedStateHandleProvider throws, the view model is never constructed and no setter runs.
    // If preferencesProvider throws, the instance, with flexbenRepository and analytics already
    // set, is discarded.
    FlexbenFamilyProfileContentViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    FlexbenFamilyProfileContentViewModel_MembersInjector.injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    FlexbenFamilyProfileContentViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    FlexbenFamilyProfileContentViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static FlexbenFamilyProfileContentViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new FlexbenFamilyProfileContentViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, flexbenRepositoryProvider, analyticsProvider, preferencesProvider);
  }

  /**
   * Constructs the view model without field injection, so a caller that uses only this method
   * leaves flexbenRepository, analytics and preferences unassigned.
   */
  public static FlexbenFamilyProfileContentViewModel newInstance(
      ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new FlexbenFamilyProfileContentViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
