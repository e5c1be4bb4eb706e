/*
 * Field-injects twelve dependencies into an AccountsViewModel. create stores one provider per
 * dependency in final fields. injectMembers calls get() on each provider once and hands the result
 * to a public static setter that assigns the matching field on the instance. The setters have no
 * checks and can also be called on their own to set a single field. The CreateBudgetStateUseCase
 * field has the type that CreateBudgetStateUseCase_Factory builds from a SessionVariables
 * provider, so SessionVariables reaches the view model both directly and inside that use case.
 */
package com.ralvivel.consumer.accounts.presentation;

import com.ralvivel.consumer.accounts.analytics.AccountsAnalytics;
import com.ralvivel.consumer.accounts.domain.usecase.CreateBudgetStateUseCase;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.usecase.GetLoyaltyTopBarStateUseCase;
import com.ralvivel.shared.accounts.api.AccountsRepository;
import com.ralvivel.shared.flexben.api.FlexbenRepository;
import com.ralvivel.shared.main.api.MainEventBus;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;
import com.ralvivel.shared.profile.api.usecase.HasValidIbanUseCase;
import com.ralvivel.shared.settings.api.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Unlike the activity injector, no base-class injector is called here. Every member is set by this
 * class's own setters.
 */
public final class AccountsViewModel_MembersInjector implements MembersInjector<AccountsViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<GetLoyaltyTopBarStateUseCase> getLoyaltyTopBarStateUseCaseProvider;

  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  /**
   * The SessionVariables value injected directly into the view model. It is the same object the
   * budget-state use case holds only if the bindings give a shared instance.
   */
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<MainEventBus> mainEventBusProvider;

  private final Provider<AccountsAnalytics> accountsAnalyticsProvider;

  private final Provider<HasValidIbanUseCase> hasValidIbanUseCaseProvider;

  /**
   * Supplies the budget-state use case. When backed by CreateBudgetStateUseCase_Factory, each
   * get() builds a new use case instead of reusing one.
   */
  private final Provider<CreateBudgetStateUseCase> createBudgetStateUseCaseProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  /**
   * Private, so instances come only from create. The twelve providers are kept exactly as passed,
   * without null checks.
   */
  private AccountsViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<GetLoyaltyTopBarStateUseCase> getLoyaltyTopBarStateUseCaseProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider, Provider<MainEventBus> mainEventBusProvider,
      Provider<AccountsAnalytics> accountsAnalyticsProvider,
      Provider<HasValidIbanUseCase> hasValidIbanUseCaseProvider,
      Provider<CreateBudgetStateUseCase> createBudgetStateUseCaseProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.getLoyaltyTopBarStateUseCaseProvider = getLoyaltyTopBarStateUseCaseProvider;
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.mainEventBusProvider = mainEventBusProvider;
    this.accountsAnalyticsProvider = accountsAnalyticsProvider;
    this.hasValidIbanUseCaseProvider = hasValidIbanUseCaseProvider;
    this.createBudgetStateUseCaseProvider = createBudgetStateUseCaseProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Parameters are forwarded positionally to the constructor in the same order. Every parameter
   * here has a different type, so a reordering would fail to compile instead of wiring a field
   * wrongly.
   */
  public static MembersInjector<AccountsViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<GetLoyaltyTopBarStateUseCase> getLoyaltyTopBarStateUseCaseProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider, Provider<MainEventBus> mainEventBusProvider,
      Provider<AccountsAnalytics> accountsAnalyticsProvider,
      Provider<HasValidIbanUseCase> hasValidIbanUseCaseProvider,
      Provider<CreateBudgetStateUseCase> createBudgetStateUseCaseProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new AccountsViewModel_MembersInjector(activeRepositoryProvider, accountsRepositoryProvider, profileRepositoryProvider, getLoyaltyTopBarStateUseCaseProvider, flexbenRepositoryProvider, sessionVariablesProvider, mainEventBusProvider, accountsAnalyticsProvider, hasValidIbanUseCaseProvider, createBudgetStateUseCaseProvider, settingsRepositoryProvider, preferencesProvider);
  }

  /**
   * Sets all twelve fields in declaration order, asking each provider once per call. A second call
   * replaces every field with new provider results, which may be new objects depending on scoping.
   */
  @Override
  public void injectMembers(AccountsViewModel instance) {
    // Each setter below writes one field. The fields must therefore be non-private and visible to
    // this package.
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectAccountsRepository(instance, accountsRepositoryProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectGetLoyaltyTopBarStateUseCase(instance, getLoyaltyTopBarStateUseCaseProvider.get());
    injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    // After this line the view model's sessionVariables field is set. The createBudgetStateUseCase
    // set four steps later carries its own SessionVariables taken from its factory's provider.
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectMainEventBus(instance, mainEventBusProvider.get());
    injectAccountsAnalytics(instance, accountsAnalyticsProvider.get());
    injectHasValidIbanUseCase(instance, hasValidIbanUseCaseProvider.get());
    // Requesting the use case here may itself trigger a SessionVariables provider call inside its
    // factory's get().
    injectCreateBudgetStateUseCase(instance, createBudgetStateUseCaseProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    // The last field set. Any code in AccountsViewModel that runs before injectMembers returns
    // would still see preferences as null.
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Overwrites any value already in activeRepository. A null argument is stored without complaint.
   */
  public static void injectActiveRepository(AccountsViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectAccountsRepository(AccountsViewModel instance,
      AccountsRepository accountsRepository) {
    instance.accountsRepository = accountsRepository;
  }

  public static void injectProfileRepository(AccountsViewModel instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectGetLoyaltyTopBarStateUseCase(AccountsViewModel instance,
      GetLoyaltyTopBarStateUseCase getLoyaltyTopBarStateUseCase) {
    instance.getLoyaltyTopBarStateUseCase = getLoyaltyTopBarStateUseCase;
  }

  public static void injectFlexbenRepository(AccountsViewModel instance,
      FlexbenRepository flexbenRepository) {
    instance.flexbenRepository = flexbenRepository;
  }

  /**
   * Plain assignment. This injector keeps no link between this field and the SessionVariables held
   * inside the budget-state use case.
   */
  public static void injectSessionVariables(AccountsViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectMainEventBus(AccountsViewModel instance, MainEventBus mainEventBus) {
    instance.mainEventBus = mainEventBus;
  }

  public static void injectAccountsAnalytics(AccountsViewModel instance,
      AccountsAnalytics accountsAnalytics) {
    instance.accountsAnalytics = accountsAnalytics;
  }

  public static void injectHasValidIbanUseCase(AccountsViewModel instance,
      HasValidIbanUseCase hasValidIbanUseCase) {
    instance.hasValidIbanUseCase = hasValidIbanUseCase;
  }

  /**
   * Stores the given use case as it is. No SessionVariables is passed or checked here, because the
   * use case already carries its own.
   */
  public static void injectCreateBudgetStateUseCase(AccountsViewModel instance,
      CreateBudgetStateUseCase createBudgetStateUseCase) {
    instance.createBudgetStateUseCase = createBudgetStateUseCase;
  }

  public static void injectSettingsRepository(AccountsViewModel instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  /**
   * Writes the preferences field, using the same PreferencesDataSource type that the activity
   * injector hands to its base activity.
   */
  public static void injectPreferences(AccountsViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }
}
