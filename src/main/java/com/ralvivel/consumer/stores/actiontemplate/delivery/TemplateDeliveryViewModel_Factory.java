/*
 * Builds TemplateDeliveryViewModel instances for Dagger. get passes three providers' values to the
 * constructor through newInstance, then sets repository, placeUtil and userPermissionManager with
 * the static methods of TemplateDeliveryViewModel_MembersInjector. Every get call creates a new
 * view model and asks all six providers again, so any sharing between view models comes from how
 * the providers were bound.
 */
package com.ralvivel.consumer.stores.actiontemplate.delivery;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.commons.PlacesUtilsCoroutines;
import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.main.UserPermissionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TemplateDeliveryViewModel_Factory implements Factory<TemplateDeliveryViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<PlacesUtilsCoroutines> placeUtilProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private TemplateDeliveryViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<PlacesUtilsCoroutines> placeUtilProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.placeUtilProvider = placeUtilProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
  }

  @Override
  public TemplateDeliveryViewModel get() {
    // The three fields are set only after the constructor returns, so the constructor and its init
    // blocks cannot use repository, placeUtil or userPermissionManager. If a provider throws
    // partway through, the view model is dropped and never returned.
    TemplateDeliveryViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    TemplateDeliveryViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    TemplateDeliveryViewModel_MembersInjector.injectPlaceUtil(instance, placeUtilProvider.get());
    TemplateDeliveryViewModel_MembersInjector.injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    return instance;
  }

  /**
   * The only way to get this factory, because the constructor is private. The six providers are
   * stored without null checks and are called only inside get.
   */
  public static TemplateDeliveryViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<PlacesUtilsCoroutines> placeUtilProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider) {
    return new TemplateDeliveryViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, repositoryProvider, placeUtilProvider, userPermissionManagerProvider);
  }

  /**
   * Passes only the three constructor arguments. Used on its own, it returns a view model whose
   * three injected fields are still unset.
   */
  public static TemplateDeliveryViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new TemplateDeliveryViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
