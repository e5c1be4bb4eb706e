/*
 * Builds a TemplateTakeAwayViewModel for Dagger in two stages. The constructor receives the
 * application component, the activity error handler and the SavedStateHandle, and the repository
 * and user permission manager are then assigned as fields through the members injector's static
 * setters. create only stores the five providers, and get asks each of them for a value on every
 * call. newInstance performs construction alone and does not set those fields.
 */
package com.ralvivel.consumer.stores.actiontemplate.takeaway;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.main.UserPermissionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TemplateTakeAwayViewModel_Factory implements Factory<TemplateTakeAwayViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private TemplateTakeAwayViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
  }

  @Override
  public TemplateTakeAwayViewModel get() {
    // The constructor arguments are resolved first, and the two injected fields are still unset at
    // this point. The instance must not be returned or used until the next two lines have run.
    TemplateTakeAwayViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Field injection goes through static setters rather than a MembersInjector object, so no
    // injector is created on each call.
    TemplateTakeAwayViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    TemplateTakeAwayViewModel_MembersInjector.injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    return instance;
  }

  public static TemplateTakeAwayViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider) {
    return new TemplateTakeAwayViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, repositoryProvider, userPermissionManagerProvider);
  }

  /**
   * A caller that uses this method directly gets a view model whose repository and
   * userPermissionManager fields are unassigned. Only get fills them.
   */
  public static TemplateTakeAwayViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new TemplateTakeAwayViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
