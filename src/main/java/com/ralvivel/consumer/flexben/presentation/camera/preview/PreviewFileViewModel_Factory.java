/*
 * Builds a PreviewFileViewModel from five providers. get() first passes the application component,
 * the error handler and the SavedStateHandle to the constructor. It then assigns analytics and
 * flexbenRepository on the finished object through the static setters of
 * PreviewFileViewModel_MembersInjector. Because those two fields are set only after the
 * constructor returns, the view model's constructor cannot rely on them. Every get() call asks
 * each provider again, so whether view models share these objects depends on the providers handed
 * to create.
 */
package com.ralvivel.consumer.flexben.presentation.camera.preview;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreviewFileViewModel_Factory implements Factory<PreviewFileViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Supplies a Kotlin callback that takes BaseViewModel.ExceptionData; the super wildcard also
   * accepts a handler declared for a supertype of ExceptionData.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  /**
   * Private, so create is the only way to obtain this factory; the constructor only stores the
   * providers and calls none of them.
   */
  private PreviewFileViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FlexbenAnalytics> analyticsProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
  }

  @Override
  public PreviewFileViewModel get() {
    // Java evaluates the three provider calls left to right. If one of them throws, the later
    // providers and both field setters are never reached.
    PreviewFileViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Sets analytics before flexbenRepository, the same order injectMembers uses, so both paths
    // produce the same field state.
    PreviewFileViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    PreviewFileViewModel_MembersInjector.injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    return instance;
  }

  public static PreviewFileViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FlexbenAnalytics> analyticsProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider) {
    return new PreviewFileViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, analyticsProvider, flexbenRepositoryProvider);
  }

  public static PreviewFileViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new PreviewFileViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
