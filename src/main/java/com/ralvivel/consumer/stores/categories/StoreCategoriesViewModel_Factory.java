/*
 * Creates a StoreCategoriesViewModel for Dagger. The constructor takes the application component,
 * the activity error handler and the SavedStateHandle, and the session variables are then set as a
 * field through the members injector's static setter. create wraps the four providers, get
 * resolves all of them on each call, and newInstance builds the object without setting the field.
 */
package com.ralvivel.consumer.stores.categories;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appbase.di.ApplicationComponent;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoreCategoriesViewModel_Factory implements Factory<StoreCategoriesViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Supplies the one value that is injected as a field rather than passed to the constructor.
   */
  private final Provider<SessionVariables> sessionVariablesProvider;

  private StoreCategoriesViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public StoreCategoriesViewModel get() {
    // The instance exists here with sessionVariables still unassigned, so the next line must run
    // before it is handed out.
    StoreCategoriesViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    StoreCategoriesViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    return instance;
  }

  public static StoreCategoriesViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new StoreCategoriesViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, sessionVariablesProvider);
  }

  /**
   * Only the three constructor dependencies are applied here. Code that calls this instead of get
   * must set sessionVariables itself, for example through
   * StoreCategoriesViewModel_MembersInjector.injectSessionVariables.
   */
  public static StoreCategoriesViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new StoreCategoriesViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
