/*
 * Creates SavingsProductsViewModel objects for Dagger in two stages: the constructor receives the
 * application component, the activity error handler and the SavedStateHandle. The five remaining
 * dependencies are then written straight into the new object's fields through the static setters
 * of SavingsProductsViewModel_MembersInjector. The factory keeps only the eight providers and no
 * view model, so each get call builds a new instance and asks every provider for one value.
 */
package com.ralvivel.consumer.savings.presentation.products;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.usecase.GetLoyaltyTopBarStateUseCase;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SavingsProductsViewModel_Factory implements Factory<SavingsProductsViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Supplies the error callback; the ? super wildcard lets a Function1 whose parameter is
   * ExceptionData or any supertype of it be passed in.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<InvestRepository> investRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<InvestAnalytics> analyticsProvider;

  private final Provider<GetLoyaltyTopBarStateUseCase> getLoyaltyTopBarStateUseCaseProvider;

  /**
   * Private, so instances come only from create; the providers are stored as given, without being
   * called or checked for null.
   */
  private SavingsProductsViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<GetLoyaltyTopBarStateUseCase> getLoyaltyTopBarStateUseCaseProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.investRepositoryProvider = investRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.getLoyaltyTopBarStateUseCaseProvider = getLoyaltyTopBarStateUseCaseProvider;
  }

  @Override
  public SavingsProductsViewModel get() {
    // Construction comes first because the setters below need an existing object; while the
    // constructor runs, this factory has not yet set the five injected fields.
    SavingsProductsViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Fields are filled in the same order that injectMembers uses, with one provider call each; if
    // a provider throws, get fails and the partly filled instance is never returned.
    SavingsProductsViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    SavingsProductsViewModel_MembersInjector.injectInvestRepository(instance, investRepositoryProvider.get());
    SavingsProductsViewModel_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
    SavingsProductsViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    SavingsProductsViewModel_MembersInjector.injectGetLoyaltyTopBarStateUseCase(instance, getLoyaltyTopBarStateUseCaseProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; no dependency is resolved until get is called.
   */
  public static SavingsProductsViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<GetLoyaltyTopBarStateUseCase> getLoyaltyTopBarStateUseCaseProvider) {
    return new SavingsProductsViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, activeRepositoryProvider, investRepositoryProvider, profileRepositoryProvider, analyticsProvider, getLoyaltyTopBarStateUseCaseProvider);
  }

  /**
   * Runs the constructor alone and sets none of the five fields, so a caller that uses it directly
   * must inject them itself, for example through SavingsProductsViewModel_MembersInjector.
   */
  public static SavingsProductsViewModel newInstance(
      ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new SavingsProductsViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
