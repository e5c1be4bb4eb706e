/*
 * Fills the dependency fields of an OldStoreSearchActivity from twelve Dagger providers. create
 * builds the injector, and injectMembers pulls one value from each provider in turn. Ten of these
 * values go to base-activity fields through BaseActivity_MembersInjector's static setters. The
 * remaining two, the store analytics and the store payment navigator, are assigned to the
 * activity's own fields by static setters in this class. The injector holds only its providers, so
 * it can be reused for any number of activities.
 */
package com.ralvivel.consumer.stores.search.old;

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
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OldStoreSearchActivity_MembersInjector implements MembersInjector<OldStoreSearchActivity> {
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
   * The only dependency this injector has that StoreSearchActivity's injector lacks. Its value
   * ends up in the activity's own analytics field, not in a base-class field.
   */
  private final Provider<StoreAnalytics> analyticsProvider;

  private final Provider<StorePaymentNavigator> storePaymentNavigatorProvider;

  /**
   * Only create calls this constructor. It copies the twelve providers without checking them, so a
   * null provider fails with a NullPointerException only when injectMembers reaches its get.
   */
  private OldStoreSearchActivity_MembersInjector(
      Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider,
      Provider<StoreAnalytics> analyticsProvider,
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
    this.analyticsProvider = analyticsProvider;
    this.storePaymentNavigatorProvider = storePaymentNavigatorProvider;
  }

  @Override
  public void injectMembers(OldStoreSearchActivity instance) {
    // The ten base-class fields are filled first, in the same sequence StoreSearchActivity's
    // injector uses. Each value is fetched just before it is written, so a provider that throws
    // leaves earlier fields set and later ones unchanged.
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
    // Subclass fields come last: analytics first, then the payment navigator. Neither is read
    // during injection, so swapping these two calls would not change the result.
    injectAnalytics(instance, analyticsProvider.get());
    injectStorePaymentNavigator(instance, storePaymentNavigatorProvider.get());
  }

  /**
   * Forwards the twelve providers to the constructor in order. Because each has a different type
   * argument, passing them in the wrong order does not compile.
   */
  public static MembersInjector<OldStoreSearchActivity> create(
      Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider,
      Provider<StoreAnalytics> analyticsProvider,
      Provider<StorePaymentNavigator> storePaymentNavigatorProvider) {
    return new OldStoreSearchActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, analyticsProvider, storePaymentNavigatorProvider);
  }

  /**
   * Assigns the activity's analytics field directly. There is no null check, and any earlier value
   * is replaced.
   */
  public static void injectAnalytics(OldStoreSearchActivity instance, StoreAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Same direct assignment for the navigator. The field must be reachable from this package for
   * the write to compile.
   */
  public static void injectStorePaymentNavigator(OldStoreSearchActivity instance,
      StorePaymentNavigator storePaymentNavigator) {
    instance.storePaymentNavigator = storePaymentNavigator;
  }
}
