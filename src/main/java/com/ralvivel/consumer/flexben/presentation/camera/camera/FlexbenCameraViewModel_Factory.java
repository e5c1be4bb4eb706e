/*
 * Builds a FlexbenCameraViewModel in two stages. First, newInstance calls the constructor with the
 * application component, the error-handling callback and the SavedStateHandle. Then get sets the
 * repository and analytics fields through the static helpers of
 * FlexbenCameraViewModel_MembersInjector. Of the five stored providers, three serve construction
 * and two serve field injection. While the constructor runs, the repository and analytics fields
 * are still unset, so constructor code cannot rely on them.
 */
package com.ralvivel.consumer.flexben.presentation.camera.camera;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlexbenCameraViewModel_Factory implements Factory<FlexbenCameraViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Supplies the callback that receives BaseViewModel.ExceptionData. Function1 with Unit is how a
   * Kotlin function type with no return value appears from Java.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  private FlexbenCameraViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FlexbenCameraViewModel get() {
    // Constructor arguments are fetched in the order the constructor declares them. The other two
    // providers are read only after the object exists.
    FlexbenCameraViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    FlexbenCameraViewModel_MembersInjector.injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    FlexbenCameraViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // The instance is returned only after both fields are set, so callers of get() receive it
    // fully injected.
    return instance;
  }

  public static FlexbenCameraViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    return new FlexbenCameraViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, flexbenRepositoryProvider, analyticsProvider);
  }

  public static FlexbenCameraViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new FlexbenCameraViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
