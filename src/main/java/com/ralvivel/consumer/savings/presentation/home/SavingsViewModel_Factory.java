/*
 * Creates SavingsViewModel objects. get() passes the application component, the activity error
 * handler and the saved state handle to the constructor. It then fills eight more fields through
 * SavingsViewModel_MembersInjector's static setters. create stores the eleven providers in final
 * fields without resolving them, and each get() asks every provider for a value and returns a new
 * view model. Fields are injected in the same order as
 * SavingsViewModel_MembersInjector.injectMembers, so both paths leave the object in the same
 * state.
 */
package com.ralvivel.consumer.savings.presentation.home;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.usecase.GetLoyaltyTopBarStateUseCase;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;
import com.ralvivel.shared.savings.api.SavingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SavingsViewModel_Factory implements Factory<SavingsViewModel> {
  /**
   * The first three providers feed the constructor. The other eight feed fields that are set after
   * construction.
   */
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<SavingsRepository> savingsRepositoryProvider;

  private final Provider<InvestRepository> investRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<InvestAnalytics> analyticsProvider;

  private final Provider<GetLoyaltyTopBarStateUseCase> getLoyaltyTopBarStateUseCaseProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  /**
   * The constructor is private, so create is the only entry point. There are no null checks, so a
   * null provider throws NullPointerException only when get() reaches it.
   */
  private SavingsViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<GetLoyaltyTopBarStateUseCase> getLoyaltyTopBarStateUseCaseProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.savingsRepositoryProvider = savingsRepositoryProvider;
    this.investRepositoryProvider = investRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.getLoyaltyTopBarStateUseCaseProvider = getLoyaltyTopBarStateUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SavingsViewModel get() {
    // The constructor runs before any field is injected, so inside SavingsViewModel's constructor
    // activeRepository, savingsRepository and the other injected fields are still unset. Only
    // these three arguments can be used there.
    SavingsViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Each provider is resolved just before its value is assigned. If a provider throws, get()
    // passes the exception on and the partly injected instance is never returned.
    SavingsViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    SavingsViewModel_MembersInjector.injectSavingsRepository(instance, savingsRepositoryProvider.get());
    SavingsViewModel_MembersInjector.injectInvestRepository(instance, investRepositoryProvider.get());
    SavingsViewModel_MembersInjector.injectConfigRepository(instance, configRepositoryProvider.get());
    SavingsViewModel_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
    SavingsViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    SavingsViewModel_MembersInjector.injectGetLoyaltyTopBarStateUseCase(instance, getLoyaltyTopBarStateUseCaseProvider.get());
    SavingsViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // At this point all eight injected fields have been set once.
    return instance;
  }

  /**
   * The factory stores the providers without calling them, so resolving dependencies is put off
   * until each get().
   */
  public static SavingsViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<GetLoyaltyTopBarStateUseCase> getLoyaltyTopBarStateUseCaseProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new SavingsViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, activeRepositoryProvider, savingsRepositoryProvider, investRepositoryProvider, configRepositoryProvider, profileRepositoryProvider, analyticsProvider, getLoyaltyTopBarStateUseCaseProvider, preferencesProvider);
  }

  /**
   * This runs the constructor only, so the eight fields stay unset unless the caller injects them,
   * for example with SavingsViewModel_MembersInjector.injectMembers.
   */
  public static SavingsViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new SavingsViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
