/*
 * Fills eleven dependency fields of a QrCodeViewModel. These include a loyalty card DAO,
 * configuration and preference sources, analytics, the HOTP key and QR code use cases, an SCA
 * counter and a biometric authenticator. create captures one provider per dependency.
 * injectMembers later pulls a value from each provider and hands it to a matching static helper
 * that assigns the view model's field. Unlike the fragment and activity injectors, every field
 * here is set by this class's own helpers, and none is routed through a base-class injector.
 */
package com.ralvivel.consumer.main.presentation.qrcode;

import com.ralvivel.commons.db.dao.LoyaltyCardDao;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.main.MainAnalytics;
import com.ralvivel.customer.newpayment.SCACounter;
import com.ralvivel.customer.usecase.GenerateHOTPQrCodeUseCase;
import com.ralvivel.customer.usecase.GetHOTPKeysUseCase;
import com.ralvivel.shared.biometric.ui.BiometricAuthenticator;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.main.api.MainInsetsProvider;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Holds nothing but the providers, so one injector can serve many view models, and each
 * injectMembers call asks every provider again for its value.
 */
public final class QrCodeViewModel_MembersInjector implements MembersInjector<QrCodeViewModel> {
  private final Provider<LoyaltyCardDao> loyaltyCardDaoProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<MainAnalytics> analyticsProvider;

  private final Provider<GetHOTPKeysUseCase> getHOTPKeysUseCaseProvider;

  private final Provider<GenerateHOTPQrCodeUseCase> generateHOTPQrCodeUseCaseProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<MainInsetsProvider> mainInsetsProvider;

  private final Provider<SCACounter> scaCounterProvider;

  private final Provider<BiometricAuthenticator> biometricAuthenticatorProvider;

  /**
   * The parameter order matches create and the field order. All eleven provider types differ, so a
   * mis-ordered argument fails to compile rather than quietly wiring the wrong dependency.
   */
  private QrCodeViewModel_MembersInjector(Provider<LoyaltyCardDao> loyaltyCardDaoProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<MainAnalytics> analyticsProvider,
      Provider<GetHOTPKeysUseCase> getHOTPKeysUseCaseProvider,
      Provider<GenerateHOTPQrCodeUseCase> generateHOTPQrCodeUseCaseProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<MainInsetsProvider> mainInsetsProvider,
      Provider<SCACounter> scaCounterProvider,
      Provider<BiometricAuthenticator> biometricAuthenticatorProvider) {
    this.loyaltyCardDaoProvider = loyaltyCardDaoProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
    this.getHOTPKeysUseCaseProvider = getHOTPKeysUseCaseProvider;
    this.generateHOTPQrCodeUseCaseProvider = generateHOTPQrCodeUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.mainInsetsProvider = mainInsetsProvider;
    this.scaCounterProvider = scaCounterProvider;
    this.biometricAuthenticatorProvider = biometricAuthenticatorProvider;
  }

  public static MembersInjector<QrCodeViewModel> create(
      Provider<LoyaltyCardDao> loyaltyCardDaoProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<MainAnalytics> analyticsProvider,
      Provider<GetHOTPKeysUseCase> getHOTPKeysUseCaseProvider,
      Provider<GenerateHOTPQrCodeUseCase> generateHOTPQrCodeUseCaseProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<MainInsetsProvider> mainInsetsProvider,
      Provider<SCACounter> scaCounterProvider,
      Provider<BiometricAuthenticator> biometricAuthenticatorProvider) {
    return new QrCodeViewModel_MembersInjector(
        loyaltyCardDaoProvider, activeRepositoryProvider, configRepositoryProvider, sessionVariablesProvider, analyticsProvider, getHOTPKeysUseCaseProvider, generateHOTPQrCodeUseCaseProvider, preferencesProvider, mainInsetsProvider, scaCounterProvider, biometricAuthenticatorProvider);
  }

  /**
   * Fields are injected in their declaration order, and the helpers do not depend on each other.
   * If a get throws partway, the later fields stay unassigned; for example, a failing preferences
   * provider leaves the insets provider, SCA counter and biometric authenticator unset.
   */
  @Override
  public void injectMembers(QrCodeViewModel instance) {
    injectLoyaltyCardDao(instance, loyaltyCardDaoProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    // The provider named analyticsProvider feeds the field named analytics, just as
    // preferencesProvider feeds preferences, because the helper names follow the view model's
    // fields and not the providers.
    injectAnalytics(instance, analyticsProvider.get());
    injectGetHOTPKeysUseCase(instance, getHOTPKeysUseCaseProvider.get());
    injectGenerateHOTPQrCodeUseCase(instance, generateHOTPQrCodeUseCaseProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    // Here mainInsetsProvider is this injector's Dagger provider field, while the view model's
    // field of the same name receives the MainInsetsProvider value that the provider yields.
    injectMainInsetsProvider(instance, mainInsetsProvider.get());
    injectScaCounter(instance, scaCounterProvider.get());
    injectBiometricAuthenticator(instance, biometricAuthenticatorProvider.get());
  }

  /**
   * Each static helper only assigns its argument to the view model's field and passes a null value
   * through unchanged; a null instance throws NullPointerException.
   */
  public static void injectLoyaltyCardDao(QrCodeViewModel instance, LoyaltyCardDao loyaltyCardDao) {
    instance.loyaltyCardDao = loyaltyCardDao;
  }

  public static void injectActiveRepository(QrCodeViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectConfigRepository(QrCodeViewModel instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectSessionVariables(QrCodeViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectAnalytics(QrCodeViewModel instance, MainAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectGetHOTPKeysUseCase(QrCodeViewModel instance,
      GetHOTPKeysUseCase getHOTPKeysUseCase) {
    instance.getHOTPKeysUseCase = getHOTPKeysUseCase;
  }

  public static void injectGenerateHOTPQrCodeUseCase(QrCodeViewModel instance,
      GenerateHOTPQrCodeUseCase generateHOTPQrCodeUseCase) {
    instance.generateHOTPQrCodeUseCase = generateHOTPQrCodeUseCase;
  }

  public static void injectPreferences(QrCodeViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectMainInsetsProvider(QrCodeViewModel instance,
      MainInsetsProvider mainInsetsProvider) {
    instance.mainInsetsProvider = mainInsetsProvider;
  }

  public static void injectScaCounter(QrCodeViewModel instance, SCACounter scaCounter) {
    instance.scaCounter = scaCounter;
  }

  public static void injectBiometricAuthenticator(QrCodeViewModel instance,
      BiometricAuthenticator biometricAuthenticator) {
    instance.biometricAuthenticator = biometricAuthenticator;
  }
}
