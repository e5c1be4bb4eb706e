/*
 * Builds AddPromoViewModel instances in two steps: first the constructor gets the application
 * component, error handler and saved state, then the ActiveRepository is set on a field through
 * AddPromoViewModel_MembersInjector. get runs both steps on each call, asking every provider once.
 * newInstance performs only the first step, so an object made by it alone has no repository until
 * injectActiveRepository or a members injector is applied to it.
 */
package com.ralvivel.consumer.settings.promo.add;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddPromoViewModel_Factory implements Factory<AddPromoViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Kept apart from the constructor providers because its value is assigned to a field after
   * construction rather than passed in.
   */
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private AddPromoViewModel_Factory(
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
  public AddPromoViewModel get() {
    // The constructor runs before the repository is assigned, so constructor and init code in
    // AddPromoViewModel cannot rely on activeRepository being set.
    AddPromoViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // If this provider throws, the partly built instance is dropped and never returned.
    AddPromoViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    return instance;
  }

  public static AddPromoViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new AddPromoViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, activeRepositoryProvider);
  }

  /**
   * Constructor step only; callers using this directly must set activeRepository themselves.
   */
  public static AddPromoViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler, SavedStateHandle savedStateHandle) {
    return new AddPromoViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
