/*
 * Assigns the eight injected fields of a SavingsViewModel that already exists. injectMembers
 * resolves each stored provider and passes its value to the matching static setter.
 * SavingsViewModel_Factory calls the same setters directly with values it has resolved itself.
 * Constructor arguments are not handled here, so the view model must be built before either path
 * runs.
 */
package com.ralvivel.consumer.savings.presentation.home;

import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.usecase.GetLoyaltyTopBarStateUseCase;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;
import com.ralvivel.shared.savings.api.SavingsRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SavingsViewModel_MembersInjector implements MembersInjector<SavingsViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<SavingsRepository> savingsRepositoryProvider;

  private final Provider<InvestRepository> investRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<InvestAnalytics> analyticsProvider;

  private final Provider<GetLoyaltyTopBarStateUseCase> getLoyaltyTopBarStateUseCaseProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  /**
   * The constructor is private, so create is the only entry point. The providers are stored here
   * and resolved only when injectMembers runs.
   */
  private SavingsViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<GetLoyaltyTopBarStateUseCase> getLoyaltyTopBarStateUseCaseProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.savingsRepositoryProvider = savingsRepositoryProvider;
    this.investRepositoryProvider = investRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.getLoyaltyTopBarStateUseCaseProvider = getLoyaltyTopBarStateUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * The return type is the MembersInjector interface, so callers of create see only injectMembers.
   * The static setters are reached through the class name, as SavingsViewModel_Factory does.
   */
  public static MembersInjector<SavingsViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<GetLoyaltyTopBarStateUseCase> getLoyaltyTopBarStateUseCaseProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new SavingsViewModel_MembersInjector(activeRepositoryProvider, savingsRepositoryProvider, investRepositoryProvider, configRepositoryProvider, profileRepositoryProvider, analyticsProvider, getLoyaltyTopBarStateUseCaseProvider, preferencesProvider);
  }

  /**
   * The instance belongs to the caller, so any state left behind by a failure stays visible to it.
   */
  @Override
  public void injectMembers(SavingsViewModel instance) {
    // Providers are resolved one at a time in this order. If one throws, the fields before it are
    // already assigned and the fields after it keep their old values. For example, a failure at
    // investRepositoryProvider leaves activeRepository and savingsRepository set and the other six
    // unchanged.
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectSavingsRepository(instance, savingsRepositoryProvider.get());
    injectInvestRepository(instance, investRepositoryProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectGetLoyaltyTopBarStateUseCase(instance, getLoyaltyTopBarStateUseCaseProvider.get());
    // Calling injectMembers again resolves every provider again and overwrites all eight fields.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectActiveRepository(SavingsViewModel instance,
      ActiveRepository activeRepository) {
    // Each setter writes the field directly with no null check, so a null argument stores null.
    // This assignment from another class compiles only because the fields are not private.
    instance.activeRepository = activeRepository;
  }

  public static void injectSavingsRepository(SavingsViewModel instance,
      SavingsRepository savingsRepository) {
    instance.savingsRepository = savingsRepository;
  }

  public static void injectInvestRepository(SavingsViewModel instance,
      InvestRepository investRepository) {
    instance.investRepository = investRepository;
  }

  public static void injectConfigRepository(SavingsViewModel instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectProfileRepository(SavingsViewModel instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectAnalytics(SavingsViewModel instance, InvestAnalytics analytics) {
    // The analytics field takes an InvestAnalytics and is written directly, like the other
    // setters.
    instance.analytics = analytics;
  }

  public static void injectGetLoyaltyTopBarStateUseCase(SavingsViewModel instance,
      GetLoyaltyTopBarStateUseCase getLoyaltyTopBarStateUseCase) {
    instance.getLoyaltyTopBarStateUseCase = getLoyaltyTopBarStateUseCase;
  }

  public static void injectPreferences(SavingsViewModel instance,
      PreferencesDataSource preferences) {
    // This is the last field that injectMembers assigns.
    instance.preferences = preferences;
  }
}
