/*
 * Completes an OldUserPaymentActivity after construction by filling seventeen dependency fields
 * that sit at three levels of its class hierarchy. Providers are captured once through create.
 * Each injectMembers call then pulls one value per provider and routes it to the setter of the
 * class that declares the field: ten go through the base activity injector, four through the base
 * payment activity injector, and the last three through this class's own static setters. Because
 * the base setters are shared static methods, this class repeats none of their logic and only
 * supplies the values. The instance must already exist, so its constructor cannot rely on any of
 * these fields.
 */
package com.ralvivel.consumer.contacts.payment;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.bnpl.api.BnplAnalytics;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.consumer.payment.base.BasePaymentActivity_MembersInjector;
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.customer.newpayment.SCACounter;
import com.ralvivel.customer.newpayment.base.PaymentTracker;
import com.ralvivel.customer.profile.ProfileData;
import com.ralvivel.customer.underage.UnderageAnalytics;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.device.ScreenLockLifecycleObserver;
import com.ralvivel.shared.loyalty.api.LoyaltyAnalytics;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fields that belong to base classes are listed here too, because this injector is what supplies
 * their values for this activity type.
 */
public final class OldUserPaymentActivity_MembersInjector implements MembersInjector<OldUserPaymentActivity> {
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

  /**
   * Despite the name analytics, this provider yields a PaymentTracker, which is passed to the base
   * payment activity's analytics setter.
   */
  private final Provider<PaymentTracker> analyticsProvider;

  private final Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider;

  private final Provider<BnplAnalytics> bnplAnalyticsProvider;

  private final Provider<ScreenLockLifecycleObserver> screenLockObserverProvider;

  private final Provider<ActiveLocalDataSource> activeLocalDataSourceProvider;

  private final Provider<UnderageAnalytics> underageAnalyticsProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * Private, so instances are made only through create. The constructor stores the seventeen
   * providers and resolves none of them.
   */
  private OldUserPaymentActivity_MembersInjector(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<PaymentTracker> analyticsProvider,
      Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider,
      Provider<BnplAnalytics> bnplAnalyticsProvider,
      Provider<ScreenLockLifecycleObserver> screenLockObserverProvider,
      Provider<ActiveLocalDataSource> activeLocalDataSourceProvider,
      Provider<UnderageAnalytics> underageAnalyticsProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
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
    this.analyticsProvider = analyticsProvider;
    this.loyaltyAnalyticsProvider = loyaltyAnalyticsProvider;
    this.bnplAnalyticsProvider = bnplAnalyticsProvider;
    this.screenLockObserverProvider = screenLockObserverProvider;
    this.activeLocalDataSourceProvider = activeLocalDataSourceProvider;
    this.underageAnalyticsProvider = underageAnalyticsProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public void injectMembers(OldUserPaymentActivity instance) {
    // These ten writes go through the base activity injector's static setters because the fields
    // belong to that superclass.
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
    // The payment tracker, loyalty, bnpl and screen-lock values go to fields owned by the
    // intermediate payment activity class, so its injector's setters are used.
    BasePaymentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BasePaymentActivity_MembersInjector.injectLoyaltyAnalytics(instance, loyaltyAnalyticsProvider.get());
    BasePaymentActivity_MembersInjector.injectBnplAnalytics(instance, bnplAnalyticsProvider.get());
    BasePaymentActivity_MembersInjector.injectScreenLockObserver(instance, screenLockObserverProvider.get());
    // Only these three fields are declared on OldUserPaymentActivity itself, so they use this
    // class's own setters.
    injectActiveLocalDataSource(instance, activeLocalDataSourceProvider.get());
    injectUnderageAnalytics(instance, underageAnalyticsProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
  }

  /**
   * Public factory method that takes the providers in the same order as the constructor and only
   * wraps them. No dependency is produced until injectMembers runs.
   */
  public static MembersInjector<OldUserPaymentActivity> create(
      Provider<Junction> junctionProvider, Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<PaymentTracker> analyticsProvider,
      Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider,
      Provider<BnplAnalytics> bnplAnalyticsProvider,
      Provider<ScreenLockLifecycleObserver> screenLockObserverProvider,
      Provider<ActiveLocalDataSource> activeLocalDataSourceProvider,
      Provider<UnderageAnalytics> underageAnalyticsProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new OldUserPaymentActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, analyticsProvider, loyaltyAnalyticsProvider, bnplAnalyticsProvider, screenLockObserverProvider, activeLocalDataSourceProvider, underageAnalyticsProvider, configRepositoryProvider);
  }

  /**
   * Writes the field directly on the activity, so the field must be reachable from this class. The
   * value is stored as given, with no null check.
   */
  public static void injectActiveLocalDataSource(OldUserPaymentActivity instance,
      ActiveLocalDataSource activeLocalDataSource) {
    instance.activeLocalDataSource = activeLocalDataSource;
  }

  public static void injectUnderageAnalytics(OldUserPaymentActivity instance,
      UnderageAnalytics underageAnalytics) {
    instance.underageAnalytics = underageAnalytics;
  }

  /**
   * Same pattern as the two setters above. Being public and static, it can be called by any code
   * holding an activity and a value without building an injector, just as injectMembers does with
   * the base-class setters.
   */
  public static void injectConfigRepository(OldUserPaymentActivity instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }
}
