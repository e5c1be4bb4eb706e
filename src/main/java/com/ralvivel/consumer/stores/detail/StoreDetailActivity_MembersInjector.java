/*
 * Supplies a StoreDetailActivity instance with thirteen dependencies through Dagger's
 * MembersInjector contract. The create method captures one provider per dependency. injectMembers
 * later pulls a value from each provider and writes it into the instance. Ten of the values go
 * into fields declared for the base activity and are set through BaseActivity_MembersInjector, and
 * the last three are set by this class's own static inject methods. Nothing is written until
 * injectMembers is called, and each call asks every provider for a value again.
 */
package com.ralvivel.consumer.stores.detail;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.navigators.StorePaymentNavigator;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.consumer.stores.StoreAnalytics;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.customer.newpayment.SCACounter;
import com.ralvivel.customer.profile.ProfileData;
import com.ralvivel.shared.loyalty.api.LoyaltyAnalytics;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Holds only providers and never the resolved values, so one injector can be reused for any number
 * of activity instances.
 */
public final class StoreDetailActivity_MembersInjector implements MembersInjector<StoreDetailActivity> {
  /**
   * Fields are listed in the order injectMembers uses them: the ten base-activity dependencies
   * first, then the three for the store detail screen.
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

  private final Provider<StoreAnalytics> storeAnalyticsProvider;

  private final Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider;

  private final Provider<StorePaymentNavigator> storePaymentNavigatorProvider;

  /**
   * Private, so instances come only from create. No argument is null-checked here, so a null
   * provider surfaces only later, as a NullPointerException when injectMembers calls get on it.
   */
  private StoreDetailActivity_MembersInjector(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<StoreAnalytics> storeAnalyticsProvider,
      Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider,
      Provider<StorePaymentNavigator> storePaymentNavigatorProvider) {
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
    this.storeAnalyticsProvider = storeAnalyticsProvider;
    this.loyaltyAnalyticsProvider = loyaltyAnalyticsProvider;
    this.storePaymentNavigatorProvider = storePaymentNavigatorProvider;
  }

  @Override
  public void injectMembers(StoreDetailActivity instance) {
    // Base-activity fields are filled before the store-specific ones. Each line calls get on its
    // provider once, so thirteen get calls run for every injected instance.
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
    // The three fields declared on StoreDetailActivity itself are set through the public static
    // helpers below, which other code can also call to set one field alone.
    injectStoreAnalytics(instance, storeAnalyticsProvider.get());
    injectLoyaltyAnalytics(instance, loyaltyAnalyticsProvider.get());
    injectStorePaymentNavigator(instance, storePaymentNavigatorProvider.get());
  }

  /**
   * Public entry point that wraps the thirteen providers. Every provider type is distinct, so
   * passing them to the constructor in the wrong order fails to compile instead of crossing
   * dependencies.
   */
  public static MembersInjector<StoreDetailActivity> create(
      Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<StoreAnalytics> storeAnalyticsProvider,
      Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider,
      Provider<StorePaymentNavigator> storePaymentNavigatorProvider) {
    return new StoreDetailActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, storeAnalyticsProvider, loyaltyAnalyticsProvider, storePaymentNavigatorProvider);
  }

  /**
   * Injects the {@link StoreDetailActivity#storeAnalytics} field.
   */
  public static void injectStoreAnalytics(StoreDetailActivity instance,
      StoreAnalytics storeAnalytics) {
    // Direct field assignment, so storeAnalytics must stay accessible from this class (not
    // private) in StoreDetailActivity for this to compile. The value is stored exactly as given.
    instance.storeAnalytics = storeAnalytics;
  }

  /**
   * Injects the {@link StoreDetailActivity#loyaltyAnalytics} field.
   */
  public static void injectLoyaltyAnalytics(StoreDetailActivity instance,
      LoyaltyAnalytics loyaltyAnalytics) {
    // Same direct write as above, for loyaltyAnalytics. Calling it again simply replaces the
    // earlier value.
    instance.loyaltyAnalytics = loyaltyAnalytics;
  }

  /**
   * Injects the {@link StoreDetailActivity#storePaymentNavigator} field.
   */
  public static void injectStorePaymentNavigator(StoreDetailActivity instance,
      StorePaymentNavigator storePaymentNavigator) {
    // Last field written by injectMembers, so it is set only after every base-activity dependency
    // and both analytics fields are already in place.
    instance.storePaymentNavigator = storePaymentNavigator;
  }
}
