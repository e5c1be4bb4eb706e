/*
 * Builds fully wired FundsHomeViewModel objects on demand. Ten providers are stored at creation.
 * Each get() call passes three provider values to the constructor through newInstance, sets seven
 * more fields through the static setters of FundsHomeViewModel_MembersInjector, and only then
 * returns the object. newInstance can also build the object from ready values without providers,
 * and in that case the seven fields stay unset until something injects them.
 */
package com.ralvivel.consumer.invest.presentation.funds_plans_home;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.usecase.GetLoyaltyTopBarStateUseCase;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Each get() creates the object with new, so this factory never caches or shares view models
 * between calls.
 */
public final class FundsHomeViewModel_Factory implements Factory<FundsHomeViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Supplies a function that takes ExceptionData and returns Unit. The wildcard lets a handler
   * declared for a supertype of ExceptionData fit. The value goes straight to the constructor.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<InvestRepository> investmentRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<InvestAnalytics> analyticsProvider;

  private final Provider<GetLoyaltyTopBarStateUseCase> getLoyaltyTopBarStateUseCaseProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  /**
   * Private, so instances come only through create. Providers are not checked here; a null one
   * throws a NullPointerException on the first get().
   */
  private FundsHomeViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<InvestRepository> investmentRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<GetLoyaltyTopBarStateUseCase> getLoyaltyTopBarStateUseCaseProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.investmentRepositoryProvider = investmentRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
    this.getLoyaltyTopBarStateUseCaseProvider = getLoyaltyTopBarStateUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FundsHomeViewModel get() {
    // The constructor runs first, so code in the constructor or in field initializers cannot see
    // the seven fields below yet; they hold their pre-injection values until the next lines run.
    FundsHomeViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Calls the injector's static setters instead of building an injector object, so no extra
    // object is made per call and both classes share one way of writing each field.
    FundsHomeViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    FundsHomeViewModel_MembersInjector.injectInvestmentRepository(instance, investmentRepositoryProvider.get());
    FundsHomeViewModel_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
    FundsHomeViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    FundsHomeViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    FundsHomeViewModel_MembersInjector.injectGetLoyaltyTopBarStateUseCase(instance, getLoyaltyTopBarStateUseCaseProvider.get());
    FundsHomeViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // If any provider throws partway, the partly filled object is never returned and the exception
    // propagates to the caller of get().
    return instance;
  }

  /**
   * Returns the concrete factory type. The argument order must match the constructor's, since
   * every parameter is a Provider and a swap of two with the same type would still compile.
   */
  public static FundsHomeViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<InvestRepository> investmentRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<GetLoyaltyTopBarStateUseCase> getLoyaltyTopBarStateUseCaseProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new FundsHomeViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, activeRepositoryProvider, investmentRepositoryProvider, profileRepositoryProvider, sessionVariablesProvider, analyticsProvider, getLoyaltyTopBarStateUseCaseProvider, preferencesProvider);
  }

  /**
   * Calls only the constructor. The seven injected fields stay unset unless a caller then uses the
   * injector or its setters.
   */
  public static FundsHomeViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new FundsHomeViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
