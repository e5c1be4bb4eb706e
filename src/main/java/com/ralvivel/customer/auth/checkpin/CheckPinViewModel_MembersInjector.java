/*
 * Fills seventeen fields of a CheckPinViewModel from matching providers when Dagger injects its
 * members. create wraps the providers in a new injector. injectMembers asks each provider once, in
 * the order the fields are declared here, and hands each value to a static setter that assigns one
 * field. Each of those view-model fields must therefore stay non-private, reachable from this
 * package, and of the type its setter takes.
 */
package com.ralvivel.customer.auth.checkpin;

import coil.ImageLoader;

import com.ralvivel.commons.EasyFingerprint;
import com.ralvivel.commons.ServicesUtils;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.network.ConnectivityStatusObserver;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.auth.AuthAnalytics;
import com.ralvivel.customer.newpayment.SCACounter;
import com.ralvivel.customer.profile.ProfileFlow;
import com.ralvivel.customer.setting.Settings;
import com.ralvivel.customer.usecase.LogoutUseCase;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CheckPinViewModel_MembersInjector implements MembersInjector<CheckPinViewModel> {
  /**
   * Each field below holds one provider that injectMembers reads exactly once per injection; the
   * provider decides whether repeated injections share an object.
   */
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<InvestRepository> investRepositoryProvider;

  /**
   * Holds OldAuthRepository, not the shared AuthRepository, even though its name matches the
   * AuthRepository provider in DhFlow's injector; its value ends up in the view model's
   * authRepository field.
   */
  private final Provider<OldAuthRepository> authRepositoryProvider;

  private final Provider<ActiveLocalDataSource> activeLocalDataSourceProvider;

  private final Provider<EasyFingerprint> easyFpProvider;

  private final Provider<ServicesUtils> servicesUtilsProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ProfileFlow> profileFlowProvider;

  /**
   * Typed AuthAnalytics, whose constructor takes an AnalyticsTracker, and stored in the field
   * named analytics.
   */
  private final Provider<AuthAnalytics> analyticsProvider;

  /**
   * Supplies ConnectivityStatusObserver from the consumer network package to the
   * connectivityStatusObserver field.
   */
  private final Provider<ConnectivityStatusObserver> connectivityStatusObserverProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  /**
   * LogoutUseCase lands in logoutUseCase; the injector never invokes it, only stores it.
   */
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * ImageLoader comes from the Coil library; the injector only passes it through.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Feeds the scaCounter field, whose name lowercases the type name's leading letters.
   */
  private final Provider<SCACounter> scaCounterProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Private, so instances come only from create; the parameter list has one provider per field,
   * seventeen in all, each matching the field of the same generic type.
   */
  private CheckPinViewModel_MembersInjector(Provider<ActiveRepository> activeRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ActiveLocalDataSource> activeLocalDataSourceProvider,
      Provider<EasyFingerprint> easyFpProvider, Provider<ServicesUtils> servicesUtilsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ProfileFlow> profileFlowProvider, Provider<AuthAnalytics> analyticsProvider,
      Provider<ConnectivityStatusObserver> connectivityStatusObserverProvider,
      Provider<Settings> settingsProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<SCACounter> scaCounterProvider, Provider<ConfigRepository> configRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    // Assignments only; no provider is called here, so building the injector triggers nothing in
    // the providers.
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.investRepositoryProvider = investRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.activeLocalDataSourceProvider = activeLocalDataSourceProvider;
    this.easyFpProvider = easyFpProvider;
    this.servicesUtilsProvider = servicesUtilsProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.profileFlowProvider = profileFlowProvider;
    this.analyticsProvider = analyticsProvider;
    this.connectivityStatusObserverProvider = connectivityStatusObserverProvider;
    this.settingsProvider = settingsProvider;
    this.preferencesProvider = preferencesProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.scaCounterProvider = scaCounterProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * Returns only the MembersInjector view; each call makes a new injector, and the providers are
   * stored as given without null checks.
   */
  public static MembersInjector<CheckPinViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ActiveLocalDataSource> activeLocalDataSourceProvider,
      Provider<EasyFingerprint> easyFpProvider, Provider<ServicesUtils> servicesUtilsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ProfileFlow> profileFlowProvider, Provider<AuthAnalytics> analyticsProvider,
      Provider<ConnectivityStatusObserver> connectivityStatusObserverProvider,
      Provider<Settings> settingsProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<SCACounter> scaCounterProvider, Provider<ConfigRepository> configRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new CheckPinViewModel_MembersInjector(activeRepositoryProvider, investRepositoryProvider, authRepositoryProvider, activeLocalDataSourceProvider, easyFpProvider, servicesUtilsProvider, sessionVariablesProvider, profileFlowProvider, analyticsProvider, connectivityStatusObserverProvider, settingsProvider, preferencesProvider, logoutUseCaseProvider, imageLoaderProvider, scaCounterProvider, configRepositoryProvider, profileRepositoryProvider);
  }

  @Override
  public void injectMembers(CheckPinViewModel instance) {
    // Order matters for any side effects of the providers: each get() runs before the next field
    // is set, so an exception from one provider leaves every later field unassigned and every
    // earlier one already set.
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectInvestRepository(instance, investRepositoryProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectActiveLocalDataSource(instance, activeLocalDataSourceProvider.get());
    injectEasyFp(instance, easyFpProvider.get());
    injectServicesUtils(instance, servicesUtilsProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectProfileFlow(instance, profileFlowProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectConnectivityStatusObserver(instance, connectivityStatusObserverProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectScaCounter(instance, scaCounterProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    // Last assignment; once it returns, every field named above has been written, possibly with
    // null if a provider returned null, since no setter checks.
    injectProfileRepository(instance, profileRepositoryProvider.get());
  }

  /**
   * Like every setter below, this one can be called by itself to set a single field without an
   * injector instance, and it overwrites any value already there.
   */
  public static void injectActiveRepository(CheckPinViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectInvestRepository(CheckPinViewModel instance,
      InvestRepository investRepository) {
    instance.investRepository = investRepository;
  }

  /**
   * Takes OldAuthRepository despite its name, matching the field's declared type.
   */
  public static void injectAuthRepository(CheckPinViewModel instance,
      OldAuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectActiveLocalDataSource(CheckPinViewModel instance,
      ActiveLocalDataSource activeLocalDataSource) {
    instance.activeLocalDataSource = activeLocalDataSource;
  }

  /**
   * The easyFp field receives an EasyFingerprint; renaming either side breaks this assignment at
   * compile time.
   */
  public static void injectEasyFp(CheckPinViewModel instance, EasyFingerprint easyFp) {
    instance.easyFp = easyFp;
  }

  public static void injectServicesUtils(CheckPinViewModel instance, ServicesUtils servicesUtils) {
    instance.servicesUtils = servicesUtils;
  }

  public static void injectSessionVariables(CheckPinViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  /**
   * profileFlow is a ProfileFlow from the customer profile package, separate from
   * profileRepository.
   */
  public static void injectProfileFlow(CheckPinViewModel instance, ProfileFlow profileFlow) {
    instance.profileFlow = profileFlow;
  }

  public static void injectAnalytics(CheckPinViewModel instance, AuthAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectConnectivityStatusObserver(CheckPinViewModel instance,
      ConnectivityStatusObserver connectivityStatusObserver) {
    instance.connectivityStatusObserver = connectivityStatusObserver;
  }

  public static void injectSettings(CheckPinViewModel instance, Settings settings) {
    // settings gets the customer Settings type, not the shared preferences source set just below.
    instance.settings = settings;
  }

  /**
   * Field named preferences but typed PreferencesDataSource, as in DhFlow.
   */
  public static void injectPreferences(CheckPinViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectLogoutUseCase(CheckPinViewModel instance,
      LogoutUseCase logoutUseCase) {
    instance.logoutUseCase = logoutUseCase;
  }

  public static void injectImageLoader(CheckPinViewModel instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The scaCounter field takes an SCACounter; keep the casing in step if the field is renamed.
   */
  public static void injectScaCounter(CheckPinViewModel instance, SCACounter scaCounter) {
    instance.scaCounter = scaCounter;
  }

  public static void injectConfigRepository(CheckPinViewModel instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectProfileRepository(CheckPinViewModel instance,
      ProfileRepository profileRepository) {
    // Writes profileRepository, the shared ProfileRepository type also injected into DhFlow.
    instance.profileRepository = profileRepository;
  }
}
