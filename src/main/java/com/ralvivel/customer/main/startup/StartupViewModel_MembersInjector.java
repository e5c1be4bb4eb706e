/*
 * Fills ten fields of a StartupViewModel after construction, one field per dependency, from
 * providers stored by create. injectMembers goes through them in a fixed order. It takes one value
 * from each provider per call and hands it to a matching static method that assigns the field
 * directly. Those static methods can also be called one by one with values the caller already
 * holds, for example to set a single field. The assignments reach into the view model from the
 * same package, so none of its injected fields can be private.
 */
package com.ralvivel.customer.main.startup;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.data.UnlockToInAppTracer;
import com.ralvivel.customer.analytics.AnalyticsTracker;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.newpayment.SCACounter;
import com.ralvivel.customer.setting.Settings;
import com.ralvivel.shared.auth.api.AuthRepository;
import com.ralvivel.shared.main.api.MainStartDestinationProvider;
import com.ralvivel.shared.notificatiions.api.BotpressNotificationsObserver;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StartupViewModel_MembersInjector implements MembersInjector<StartupViewModel> {
  private final Provider<UnlockToInAppTracer> unlockToInAppTracerProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  // This is the shared auth API AuthRepository, not the customer OldAuthRepository that
  // DotSdkManager_Factory passes to DotSdkManager.
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<BotpressNotificationsObserver> botpressNotificationsObserverProvider;

  private final Provider<SCACounter> scaCounterProvider;

  // Despite its name, this field is a Provider whose get returns a MainStartDestinationProvider,
  // and that result is what is stored on the view model.
  private final Provider<MainStartDestinationProvider> mainStartDestinationProvider;

  // All ten parameter types differ, so create cannot pass a provider into the wrong slot without a
  // compile error.
  private StartupViewModel_MembersInjector(
      Provider<UnlockToInAppTracer> unlockToInAppTracerProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<Settings> settingsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<BotpressNotificationsObserver> botpressNotificationsObserverProvider,
      Provider<SCACounter> scaCounterProvider,
      Provider<MainStartDestinationProvider> mainStartDestinationProvider) {
    this.unlockToInAppTracerProvider = unlockToInAppTracerProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.botpressNotificationsObserverProvider = botpressNotificationsObserverProvider;
    this.scaCounterProvider = scaCounterProvider;
    this.mainStartDestinationProvider = mainStartDestinationProvider;
  }

  @Override
  public void injectMembers(StartupViewModel instance) {
    // The order runs tracer, repositories, settings, session, preferences, analytics,
    // notifications observer, SCA counter, start destination. If any provider throws, the fields
    // before it are already set and the later ones keep their earlier values.
    injectUnlockToInAppTracer(instance, unlockToInAppTracerProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    // Only stores the observer on the view model; nothing here subscribes it.
    injectBotpressNotificationsObserver(instance, botpressNotificationsObserverProvider.get());
    injectScaCounter(instance, scaCounterProvider.get());
    // get is called on the field here, so the view model receives the MainStartDestinationProvider
    // itself, not the Provider wrapper.
    injectMainStartDestinationProvider(instance, mainStartDestinationProvider.get());
  }

  // The constructor is private, so this is the only way to get an injector; it stores the
  // providers without calling them.
  public static MembersInjector<StartupViewModel> create(
      Provider<UnlockToInAppTracer> unlockToInAppTracerProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<Settings> settingsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<BotpressNotificationsObserver> botpressNotificationsObserverProvider,
      Provider<SCACounter> scaCounterProvider,
      Provider<MainStartDestinationProvider> mainStartDestinationProvider) {
    return new StartupViewModel_MembersInjector(unlockToInAppTracerProvider, activeRepositoryProvider, authRepositoryProvider, settingsProvider, sessionVariablesProvider, preferencesProvider, analyticsTrackerProvider, botpressNotificationsObserverProvider, scaCounterProvider, mainStartDestinationProvider);
  }

  public static void injectUnlockToInAppTracer(StartupViewModel instance,
      UnlockToInAppTracer unlockToInAppTracer) {
    // Each static inject method is a bare assignment with no null check, so passing null clears
    // the field, and calling it twice keeps the last value.
    instance.unlockToInAppTracer = unlockToInAppTracer;
  }

  public static void injectActiveRepository(StartupViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectAuthRepository(StartupViewModel instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectSettings(StartupViewModel instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectSessionVariables(StartupViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectPreferences(StartupViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectAnalyticsTracker(StartupViewModel instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectBotpressNotificationsObserver(StartupViewModel instance,
      BotpressNotificationsObserver botpressNotificationsObserver) {
    instance.botpressNotificationsObserver = botpressNotificationsObserver;
  }

  public static void injectScaCounter(StartupViewModel instance, SCACounter scaCounter) {
    instance.scaCounter = scaCounter;
  }

  public static void injectMainStartDestinationProvider(StartupViewModel instance,
      MainStartDestinationProvider mainStartDestinationProvider) {
    // This is the last step of injectMembers. When injection goes through injectMembers, a view
    // model whose mainStartDestinationProvider is set has also received the other nine values.
    instance.mainStartDestinationProvider = mainStartDestinationProvider;
  }
}
