/*
 * Builds AmazonGiftCardsViewModel instances in two stages: construction with three arguments, then
 * field injection of three more dependencies. create stores six providers. get reads the three
 * constructor providers, calls newInstance, then fills the fields through the static setters of
 * AmazonGiftCardsViewModel_MembersInjector. Every get call produces a new view model.
 */
package com.ralvivel.consumer.giftcards.amazon;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.giftcards.api.GiftCardsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AmazonGiftCardsViewModel_Factory implements Factory<AmazonGiftCardsViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Supplies the error callback passed to the view model's constructor. The wildcard lets a
   * function accepting any supertype of ExceptionData be used.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<GiftCardsRepository> giftCardsRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private AmazonGiftCardsViewModel_Factory(Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<GiftCardsRepository> giftCardsRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.giftCardsRepositoryProvider = giftCardsRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public AmazonGiftCardsViewModel get() {
    // The constructor providers are read first, and the three field providers only after the
    // object exists. So while the constructor runs, activeRepository, giftCardsRepository and
    // sessionVariables are not yet set by this factory.
    AmazonGiftCardsViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Calls the members injector's static setters directly instead of going through an injector
    // instance, so no second set of providers is needed.
    AmazonGiftCardsViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    AmazonGiftCardsViewModel_MembersInjector.injectGiftCardsRepository(instance, giftCardsRepositoryProvider.get());
    AmazonGiftCardsViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    return instance;
  }

  public static AmazonGiftCardsViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<GiftCardsRepository> giftCardsRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new AmazonGiftCardsViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, activeRepositoryProvider, giftCardsRepositoryProvider, sessionVariablesProvider);
  }

  /**
   * Only constructs. A view model made here has none of the three fields set, so callers using
   * this instead of get must set them themselves.
   */
  public static AmazonGiftCardsViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new AmazonGiftCardsViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
