/*
 * Fills nine fields of an existing LoyaltyPaymentViewModel. create stores one provider per field.
 * injectMembers asks each provider for a value and passes it to the matching static inject method,
 * which does a plain field assignment. LoyaltyPaymentViewModel_Factory.get calls the same static
 * methods in the same order, so both paths set identical fields. These direct writes need the
 * fields to be visible from this package, which the view model shares.
 */
package com.ralvivel.consumer.payment.loyalty;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.loyalty.api.LoyaltyAnalytics;
import com.ralvivel.shared.loyalty.api.LoyaltyRepository;
import com.ralvivel.shared.loyalty.api.LoyaltyUserInformation;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusEnabledUseCase;
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusPaymentEnabledUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LoyaltyPaymentViewModel_MembersInjector implements MembersInjector<LoyaltyPaymentViewModel> {
  /**
   * One provider per injected field; each is held for the life of this injector and read again on
   * every injectMembers call.
   */
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  private final Provider<LoyaltyUserInformation> loyaltyUserInformationProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<LoyaltyAnalytics> analyticsProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<IsRalvivelPlusPaymentEnabledUseCase> isRalvivelPlusPaymentEnabledUseCaseProvider;

  private final Provider<IsRalvivelPlusEnabledUseCase> isRalvivelPlusEnabledUseCaseProvider;

  private final Provider<ConfigRepository> firebaseConfigRepositoryProvider;

  /**
   * Private; instances come only from create, which returns them typed as the MembersInjector
   * interface.
   */
  private LoyaltyPaymentViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<LoyaltyUserInformation> loyaltyUserInformationProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<LoyaltyAnalytics> analyticsProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<IsRalvivelPlusPaymentEnabledUseCase> isRalvivelPlusPaymentEnabledUseCaseProvider,
      Provider<IsRalvivelPlusEnabledUseCase> isRalvivelPlusEnabledUseCaseProvider,
      Provider<ConfigRepository> firebaseConfigRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.loyaltyUserInformationProvider = loyaltyUserInformationProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.isRalvivelPlusPaymentEnabledUseCaseProvider = isRalvivelPlusPaymentEnabledUseCaseProvider;
    this.isRalvivelPlusEnabledUseCaseProvider = isRalvivelPlusEnabledUseCaseProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
  }

  /**
   * Argument order matches the constructor and the order in which injectMembers writes the fields.
   */
  public static MembersInjector<LoyaltyPaymentViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<LoyaltyUserInformation> loyaltyUserInformationProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<LoyaltyAnalytics> analyticsProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<IsRalvivelPlusPaymentEnabledUseCase> isRalvivelPlusPaymentEnabledUseCaseProvider,
      Provider<IsRalvivelPlusEnabledUseCase> isRalvivelPlusEnabledUseCaseProvider,
      Provider<ConfigRepository> firebaseConfigRepositoryProvider) {
    return new LoyaltyPaymentViewModel_MembersInjector(activeRepositoryProvider, loyaltyRepositoryProvider, loyaltyUserInformationProvider, sessionVariablesProvider, analyticsProvider, preferencesProvider, isRalvivelPlusPaymentEnabledUseCaseProvider, isRalvivelPlusEnabledUseCaseProvider, firebaseConfigRepositoryProvider);
  }

  /**
   * Calls every provider once, in declaration order, and overwrites whatever the fields already
   * hold. A second call replaces all nine with fresh provider results.
   */
  @Override
  public void injectMembers(LoyaltyPaymentViewModel instance) {
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectLoyaltyRepository(instance, loyaltyRepositoryProvider.get());
    injectLoyaltyUserInformation(instance, loyaltyUserInformationProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectIsRalvivelPlusPaymentEnabledUseCase(instance, isRalvivelPlusPaymentEnabledUseCaseProvider.get());
    injectIsRalvivelPlusEnabledUseCase(instance, isRalvivelPlusEnabledUseCaseProvider.get());
    injectFirebaseConfigRepository(instance, firebaseConfigRepositoryProvider.get());
  }

  /**
   * Static, so the factory can write fields without creating an injector. The value is assigned as
   * given, null included.
   */
  public static void injectActiveRepository(LoyaltyPaymentViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  /**
   * Same pattern as the other inject methods: a direct write to a field of the view model.
   */
  public static void injectLoyaltyRepository(LoyaltyPaymentViewModel instance,
      LoyaltyRepository loyaltyRepository) {
    instance.loyaltyRepository = loyaltyRepository;
  }

  public static void injectLoyaltyUserInformation(LoyaltyPaymentViewModel instance,
      LoyaltyUserInformation loyaltyUserInformation) {
    instance.loyaltyUserInformation = loyaltyUserInformation;
  }

  public static void injectSessionVariables(LoyaltyPaymentViewModel instance,
      SessionVariables sessionVariables) {
    // Assigns the shared session-variables object that the provider returned for this call.
    instance.sessionVariables = sessionVariables;
  }

  public static void injectAnalytics(LoyaltyPaymentViewModel instance,
      LoyaltyAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPreferences(LoyaltyPaymentViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectIsRalvivelPlusPaymentEnabledUseCase(LoyaltyPaymentViewModel instance,
      IsRalvivelPlusPaymentEnabledUseCase isRalvivelPlusPaymentEnabledUseCase) {
    // This use case is written before the other plus-feature use case, matching the order of both
    // the factory and injectMembers.
    instance.isRalvivelPlusPaymentEnabledUseCase = isRalvivelPlusPaymentEnabledUseCase;
  }

  public static void injectIsRalvivelPlusEnabledUseCase(LoyaltyPaymentViewModel instance,
      IsRalvivelPlusEnabledUseCase isRalvivelPlusEnabledUseCase) {
    instance.isRalvivelPlusEnabledUseCase = isRalvivelPlusEnabledUseCase;
  }

  public static void injectFirebaseConfigRepository(LoyaltyPaymentViewModel instance,
      ConfigRepository firebaseConfigRepository) {
    // Last of the nine writes; it runs after both plus-feature use cases have been assigned.
    instance.firebaseConfigRepository = firebaseConfigRepository;
  }
}
