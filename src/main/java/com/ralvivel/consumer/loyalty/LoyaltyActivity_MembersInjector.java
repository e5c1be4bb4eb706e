/*
 * Fills a LoyaltyActivity's injected fields from twelve providers captured when create builds the
 * injector. Nothing is looked up until injectMembers, which pulls one value from each provider and
 * writes it into the activity. Ten values go through the shared setters of
 * BaseActivity_MembersInjector, then loyaltyAnalytics and configRepository go through this class's
 * own static setters. Those two setters also work alone, setting one field without touching the
 * rest.
 */
package com.ralvivel.consumer.loyalty;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.customer.newpayment.SCACounter;
import com.ralvivel.customer.profile.ProfileData;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.loyalty.api.LoyaltyAnalytics;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LoyaltyActivity_MembersInjector implements MembersInjector<LoyaltyActivity> {
  /**
   * The providers up to scaCounterProvider feed the shared base setters. loyaltyAnalyticsProvider
   * and configRepositoryProvider are the only two that feed fields this class writes itself.
   */
  private final Provider<Junction> junctionProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<ProfileData> profileDataProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<OldAuthRepository> authRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<SCACounter> scaCounterProvider;

  private final Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private LoyaltyActivity_MembersInjector(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    // This is assignment only. No provider is called here, so building the injector never triggers
    // construction of any dependency.
    this.junctionProvider = junctionProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.profileDataProvider = profileDataProvider;
    this.preferencesProvider = preferencesProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
    this.scaCounterProvider = scaCounterProvider;
    this.loyaltyAnalyticsProvider = loyaltyAnalyticsProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  /**
   * This is the public entry point, since the constructor is private. Providers are passed
   * straight through in order without null checks, so a null one fails only when injectMembers
   * reaches its get() call.
   */
  public static MembersInjector<LoyaltyActivity> create(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new LoyaltyActivity_MembersInjector(junctionProvider,
        sessionVariablesProvider,
        userPermissionManagerProvider,
        profileDataProvider,
        preferencesProvider,
        activeRepositoryProvider,
        authRepositoryProvider,
        profileRepositoryProvider,
        archExceptionHandlerProvider,
        scaCounterProvider,
        loyaltyAnalyticsProvider,
        configRepositoryProvider);
  }

  /**
   * Each call pulls a value from every provider again. Repeated injection of one activity may hand
   * it the same or different objects, depending on each provider's binding.
   */
  @Override
  public void injectMembers(LoyaltyActivity instance) {
    // Base values come first, then the two LoyaltyActivity values. An exception from any get()
    // stops the sequence, leaving earlier fields assigned and later ones untouched.
    BaseActivity_MembersInjector.injectJunction(instance, junctionProvider.get());
    BaseActivity_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    BaseActivity_MembersInjector.injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    BaseActivity_MembersInjector.injectProfileData(instance, profileDataProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    BaseActivity_MembersInjector.injectAuthRepository(instance, authRepositoryProvider.get());
    BaseActivity_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
    BaseActivity_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    BaseActivity_MembersInjector.injectScaCounter(instance, scaCounterProvider.get());
    // These two values are written last, so when they are assigned the ten base fields already
    // hold their values.
    injectLoyaltyAnalytics(instance, loyaltyAnalyticsProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
  }

  /**
   * This writes the field directly, which requires LoyaltyActivity.loyaltyAnalytics not to be
   * private. Null values are stored unchanged, and a null instance throws NullPointerException.
   */
  public static void injectLoyaltyAnalytics(LoyaltyActivity instance,
      LoyaltyAnalytics loyaltyAnalytics) {
    instance.loyaltyAnalytics = loyaltyAnalytics;
  }

  /**
   * This uses the same plain assignment for configRepository. Calling it alone swaps only this
   * field and leaves the other injected fields as they are.
   */
  public static void injectConfigRepository(LoyaltyActivity instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }
}
