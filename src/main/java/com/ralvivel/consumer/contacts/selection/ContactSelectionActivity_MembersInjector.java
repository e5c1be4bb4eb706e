/*
 * Fills the fields of an already constructed ContactSelectionActivity from thirteen stored
 * providers. Ten values are passed to BaseActivity_MembersInjector's static setters. Only after
 * those are the activity's own three fields written: contacts analytics, the user payment
 * navigator and the config repository. create is the only way to build the injector, and the
 * constructor stores providers without calling them, so lookups happen afresh on each
 * injectMembers call.
 */
package com.ralvivel.consumer.contacts.selection;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.contacts.ContactsAnalytics;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.navigators.UserPaymentNavigator;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.customer.newpayment.SCACounter;
import com.ralvivel.customer.profile.ProfileData;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Final, with only final provider fields, so after create it does not change and can inject any
 * number of activities.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ContactSelectionActivity_MembersInjector implements MembersInjector<ContactSelectionActivity> {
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

  // Here the analytics provider supplies ContactsAnalytics, unlike the payment view model
  // injector, where a field of the same name carries a PaymentTracker.
  private final Provider<ContactsAnalytics> analyticsProvider;

  private final Provider<UserPaymentNavigator> userPaymentNavigatorProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  // Parameter order matches create and the field list. The body copies references only and
  // validates nothing, so a null provider is noticed only when injectMembers calls it.
  private ContactSelectionActivity_MembersInjector(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<ContactsAnalytics> analyticsProvider,
      Provider<UserPaymentNavigator> userPaymentNavigatorProvider,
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
    this.userPaymentNavigatorProvider = userPaymentNavigatorProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public void injectMembers(ContactSelectionActivity instance) {
    // The ten base-class fields are written first, in the order listed, and each get() runs at
    // this point on every injection. If one throws, the activity keeps only the fields set before
    // it.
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
    // The activity's own fields follow the ten base ones. With a null activity, the field write in
    // this setter throws NullPointerException.
    injectAnalytics(instance, analyticsProvider.get());
    injectUserPaymentNavigator(instance, userPaymentNavigatorProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
  }

  // Arguments are positional, but each provider has a distinct type parameter, so a reordered call
  // fails to compile instead of crossing dependencies.
  public static MembersInjector<ContactSelectionActivity> create(
      Provider<Junction> junctionProvider, Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<ContactsAnalytics> analyticsProvider,
      Provider<UserPaymentNavigator> userPaymentNavigatorProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new ContactSelectionActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, analyticsProvider, userPaymentNavigatorProvider, configRepositoryProvider);
  }

  // Assigns without any check, so a null value is stored as is. A second call replaces the
  // previous value, and the activity field must stay accessible from this package.
  public static void injectAnalytics(ContactSelectionActivity instance,
      ContactsAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUserPaymentNavigator(ContactSelectionActivity instance,
      UserPaymentNavigator userPaymentNavigator) {
    instance.userPaymentNavigator = userPaymentNavigator;
  }

  public static void injectConfigRepository(ContactSelectionActivity instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }
}
