/*
 * Builds a new LoyaltyTransactionsViewModel on each get() call in two steps. First it pulls the
 * application component, the activity error handler and the saved state handle from their
 * providers and passes them to the constructor through newInstance. Then it sets the
 * loyaltyRepository field through LoyaltyTransactionsViewModel_MembersInjector. The repository has
 * to be injected after construction, because the field can only be set on an object that already
 * exists.
 */
package com.ralvivel.consumer.loyalty.transactions;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.shared.loyalty.api.LoyaltyRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoyaltyTransactionsViewModel_Factory implements Factory<LoyaltyTransactionsViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * The error handler is a Kotlin function that takes ExceptionData and returns Unit. It is
   * wrapped in a provider like the other inputs, so it is fetched only when get() runs.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  /**
   * The constructor is private, so outside code gets a factory only through create(), which just
   * stores the four providers.
   */
  private LoyaltyTransactionsViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LoyaltyRepository> loyaltyRepositoryProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  @Override
  public LoyaltyTransactionsViewModel get() {
    // Every get() asks each provider again and calls the constructor, so this factory never caches
    // or reuses a view model.
    LoyaltyTransactionsViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // The repository comes from its own provider after construction rather than as a constructor
    // argument. Dropping this line would leave the returned view model without its repository.
    LoyaltyTransactionsViewModel_MembersInjector.injectLoyaltyRepository(instance, loyaltyRepositoryProvider.get());
    return instance;
  }

  public static LoyaltyTransactionsViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LoyaltyRepository> loyaltyRepositoryProvider) {
    return new LoyaltyTransactionsViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, loyaltyRepositoryProvider);
  }

  /**
   * newInstance only calls the three-argument constructor and does not touch loyaltyRepository. A
   * caller that builds through it directly must call injectLoyaltyRepository afterwards.
   */
  public static LoyaltyTransactionsViewModel newInstance(
      ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new LoyaltyTransactionsViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
