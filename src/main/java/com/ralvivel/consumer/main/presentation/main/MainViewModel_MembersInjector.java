/*
 * Sets 22 dependency fields on an existing MainViewModel, covering session data, repositories,
 * WorkManager, analytics, navigation helpers, and event and insets sources. The constructor only
 * stores one provider per dependency. injectMembers then asks each provider for a value in
 * declaration order and passes it to a matching static setter, which writes the view model field
 * directly. These are plain field writes made after construction, so none of the values exist
 * while MainViewModel's constructor runs. The static setters are public, so other code can set a
 * single field without a provider.
 */
package com.ralvivel.consumer.main.presentation.main;

import androidx.work.WorkManager;

import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.main.presentation.tabs.navigation.BottomNavBuilder;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.main.MainAnalytics;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.customer.profile.ProfileFlow;
import com.ralvivel.customer.setting.Settings;
import com.ralvivel.customer.usecase.GetHOTPKeysUseCase;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.main.api.MainEventBus;
import com.ralvivel.shared.main.api.MainInsetsProvider;
import com.ralvivel.shared.main.api.MainStartDestinationProvider;
import com.ralvivel.shared.notificatiions.api.BotpressNotificationsObserver;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;
import com.ralvivel.shared.savings.api.SavingsRepository;
import com.ralvivel.shared.services.api.ServicesRepository;
import com.ralvivel.shared.settings.api.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Holds no state besides the providers, so one instance can inject many view models. Each call
 * asks the providers again, and whether that yields shared or new objects depends on how each
 * binding is scoped.
 */
public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<SavingsRepository> savingsRepositoryProvider;

  private final Provider<BotpressNotificationsObserver> botpressNotificationsObserverProvider;

  private final Provider<ProfileFlow> profileFlowProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  private final Provider<MainAnalytics> analyticsProvider;

  private final Provider<GetHOTPKeysUseCase> getHOTPKeysUseCaseProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<InvestRepository> investRepositoryProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<ActiveLocalDataSource> activeLocalDataSourceProvider;

  private final Provider<MainEventBus> mainEventBusProvider;

  /**
   * The field name matches the view model's field, but here it holds a Provider of a
   * MainInsetsProvider. Calling get on it yields the value that injectMainInsetsProvider stores.
   */
  private final Provider<MainInsetsProvider> mainInsetsProvider;

  private final Provider<BottomNavBuilder> bottomNavBuilderProvider;

  /**
   * Named the same way as mainInsetsProvider: it is a Provider wrapping a
   * MainStartDestinationProvider, not the destination provider itself.
   */
  private final Provider<MainStartDestinationProvider> mainStartDestinationProvider;

  private final Provider<ServicesRepository> servicesRepositoryProvider;

  /**
   * Private, so instances come only from create. Parameters are stored unchanged with no null
   * checks, so a missing provider shows up only when injectMembers calls get on it.
   */
  private MainViewModel_MembersInjector(Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<BotpressNotificationsObserver> botpressNotificationsObserverProvider,
      Provider<ProfileFlow> profileFlowProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<WorkManager> workManagerProvider, Provider<Settings> settingsProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<MainAnalytics> analyticsProvider,
      Provider<GetHOTPKeysUseCase> getHOTPKeysUseCaseProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveLocalDataSource> activeLocalDataSourceProvider,
      Provider<MainEventBus> mainEventBusProvider,
      Provider<MainInsetsProvider> mainInsetsProvider,
      Provider<BottomNavBuilder> bottomNavBuilderProvider,
      Provider<MainStartDestinationProvider> mainStartDestinationProvider,
      Provider<ServicesRepository> servicesRepositoryProvider) {
    // The order of these assignments does not matter. The order that matters is the call order in
    // injectMembers.
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.savingsRepositoryProvider = savingsRepositoryProvider;
    this.botpressNotificationsObserverProvider = botpressNotificationsObserverProvider;
    this.profileFlowProvider = profileFlowProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.workManagerProvider = workManagerProvider;
    this.settingsProvider = settingsProvider;
    this.contactsDatabaseProvider = contactsDatabaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.getHOTPKeysUseCaseProvider = getHOTPKeysUseCaseProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.investRepositoryProvider = investRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.activeLocalDataSourceProvider = activeLocalDataSourceProvider;
    this.mainEventBusProvider = mainEventBusProvider;
    this.mainInsetsProvider = mainInsetsProvider;
    this.bottomNavBuilderProvider = bottomNavBuilderProvider;
    this.mainStartDestinationProvider = mainStartDestinationProvider;
    this.servicesRepositoryProvider = servicesRepositoryProvider;
  }

  @Override
  public void injectMembers(MainViewModel instance) {
    // The order of these calls is the order in which values are requested. If any provider's get
    // throws, every field above it is already set and every field below it stays unset, leaving a
    // half-filled view model.
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectSavingsRepository(instance, savingsRepositoryProvider.get());
    injectBotpressNotificationsObserver(instance, botpressNotificationsObserverProvider.get());
    injectProfileFlow(instance, profileFlowProvider.get());
    injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectContactsDatabase(instance, contactsDatabaseProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectGetHOTPKeysUseCase(instance, getHOTPKeysUseCaseProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectInvestRepository(instance, investRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectActiveLocalDataSource(instance, activeLocalDataSourceProvider.get());
    injectMainEventBus(instance, mainEventBusProvider.get());
    injectMainInsetsProvider(instance, mainInsetsProvider.get());
    injectBottomNavBuilder(instance, bottomNavBuilderProvider.get());
    injectMainStartDestinationProvider(instance, mainStartDestinationProvider.get());
    // Once this returns, each of the 22 fields has been written exactly once for this call.
    injectServicesRepository(instance, servicesRepositoryProvider.get());
  }

  /**
   * The public entry point paired with the private constructor. Every provider has a distinct type
   * argument, so passing two of them in swapped positions would not compile.
   */
  public static MembersInjector<MainViewModel> create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<BotpressNotificationsObserver> botpressNotificationsObserverProvider,
      Provider<ProfileFlow> profileFlowProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<WorkManager> workManagerProvider, Provider<Settings> settingsProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<MainAnalytics> analyticsProvider,
      Provider<GetHOTPKeysUseCase> getHOTPKeysUseCaseProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveLocalDataSource> activeLocalDataSourceProvider,
      Provider<MainEventBus> mainEventBusProvider,
      Provider<MainInsetsProvider> mainInsetsProvider,
      Provider<BottomNavBuilder> bottomNavBuilderProvider,
      Provider<MainStartDestinationProvider> mainStartDestinationProvider,
      Provider<ServicesRepository> servicesRepositoryProvider) {
    // Arguments are passed in the same order as the constructor's parameters, which is also the
    // order injectMembers later reads them.
    return new MainViewModel_MembersInjector(sessionVariablesProvider, activeRepositoryProvider, configRepositoryProvider, savingsRepositoryProvider, botpressNotificationsObserverProvider, profileFlowProvider, userPermissionManagerProvider, workManagerProvider, settingsProvider, contactsDatabaseProvider, analyticsProvider, getHOTPKeysUseCaseProvider, profileRepositoryProvider, settingsRepositoryProvider, investRepositoryProvider, preferencesProvider, activeLocalDataSourceProvider, mainEventBusProvider, mainInsetsProvider, bottomNavBuilderProvider, mainStartDestinationProvider, servicesRepositoryProvider);
  }

  /**
   * Each static setter below is a single field write with no check, so a null argument is stored
   * as given and a second call replaces the earlier value.
   */
  public static void injectSessionVariables(MainViewModel instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectActiveRepository(MainViewModel instance, ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectConfigRepository(MainViewModel instance, ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectSavingsRepository(MainViewModel instance, SavingsRepository savingsRepository) {
    instance.savingsRepository = savingsRepository;
  }

  /**
   * Only stores the observer and starts nothing, so any observing begins only when the view model
   * itself uses the field.
   */
  public static void injectBotpressNotificationsObserver(MainViewModel instance,
      BotpressNotificationsObserver botpressNotificationsObserver) {
    instance.botpressNotificationsObserver = botpressNotificationsObserver;
  }

  public static void injectProfileFlow(MainViewModel instance, ProfileFlow profileFlow) {
    instance.profileFlow = profileFlow;
  }

  public static void injectUserPermissionManager(MainViewModel instance,
      UserPermissionManager userPermissionManager) {
    instance.userPermissionManager = userPermissionManager;
  }

  /**
   * Has the same name and shape as the marketing view model's injectWorkManager but writes
   * MainViewModel's own field. The two classes do not share the setter.
   */
  public static void injectWorkManager(MainViewModel instance, WorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectSettings(MainViewModel instance, Settings settings) {
    instance.settings = settings;
  }

  /**
   * Stores the database handle only; nothing is opened or queried here.
   */
  public static void injectContactsDatabase(MainViewModel instance, ContactsDatabase contactsDatabase) {
    instance.contactsDatabase = contactsDatabase;
  }

  /**
   * The analytics field takes a MainAnalytics, a different type from the HomeAnalytics the
   * onboarding view model receives under the same field name.
   */
  public static void injectAnalytics(MainViewModel instance, MainAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Stores the use case object only; no keys are fetched at injection time.
   */
  public static void injectGetHOTPKeysUseCase(MainViewModel instance,
      GetHOTPKeysUseCase getHOTPKeysUseCase) {
    instance.getHOTPKeysUseCase = getHOTPKeysUseCase;
  }

  public static void injectProfileRepository(MainViewModel instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectSettingsRepository(MainViewModel instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectInvestRepository(MainViewModel instance,
      InvestRepository investRepository) {
    instance.investRepository = investRepository;
  }

  /**
   * Writes preferences the same way as the marketing view model's setter. The two view models
   * share one PreferencesDataSource only if the binding hands out the same instance to both.
   */
  public static void injectPreferences(MainViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectActiveLocalDataSource(MainViewModel instance,
      ActiveLocalDataSource activeLocalDataSource) {
    instance.activeLocalDataSource = activeLocalDataSource;
  }

  public static void injectMainEventBus(MainViewModel instance, MainEventBus mainEventBus) {
    instance.mainEventBus = mainEventBus;
  }

  /**
   * Takes the MainInsetsProvider value itself, not the Dagger Provider held in this class's field
   * of the same name.
   */
  public static void injectMainInsetsProvider(MainViewModel instance,
      MainInsetsProvider mainInsetsProvider) {
    instance.mainInsetsProvider = mainInsetsProvider;
  }

  public static void injectBottomNavBuilder(MainViewModel instance,
      BottomNavBuilder bottomNavBuilder) {
    instance.bottomNavBuilder = bottomNavBuilder;
  }

  /**
   * Like injectMainInsetsProvider, this receives the unwrapped value obtained from the Provider
   * field named mainStartDestinationProvider.
   */
  public static void injectMainStartDestinationProvider(MainViewModel instance,
      MainStartDestinationProvider mainStartDestinationProvider) {
    instance.mainStartDestinationProvider = mainStartDestinationProvider;
  }

  /**
   * The last setter injectMembers calls, so it is skipped whenever any earlier provider throws.
   */
  public static void injectServicesRepository(MainViewModel instance,
      ServicesRepository servicesRepository) {
    instance.servicesRepository = servicesRepository;
  }
}
