/*
 * Assigns ten dependencies to an already created ContactsFragment. Two of them, the active
 * repository and the exception handler, are set through BaseFragment_MembersInjector, so
 * ContactsFragment must be assignable to the type that injector accepts. The other eight fields
 * are set by this class's own static setters. injectMembers reads each provider once per call,
 * handles the base-injector fields first and then the fragment's own fields.
 */
package com.ralvivel.consumer.contacts.home;

import com.ralvivel.base.BaseFragment_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.contacts.ContactsAnalytics;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.navigators.UserPaymentNavigator;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.underage.UnderageAnalytics;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ContactsFragment_MembersInjector implements MembersInjector<ContactsFragment> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<Junction> junctionProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ContactsAnalytics> analyticsProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<UnderageAnalytics> underageAnalyticsProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<UserPaymentNavigator> userPaymentNavigatorProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Private, so instances come only from create. The parameter order must match create's parameter
   * order, because create passes its providers through positionally.
   */
  private ContactsFragment_MembersInjector(Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<Junction> junctionProvider, Provider<SessionVariables> sessionVariablesProvider,
      Provider<ContactsAnalytics> analyticsProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UnderageAnalytics> underageAnalyticsProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<UserPaymentNavigator> userPaymentNavigatorProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
    this.junctionProvider = junctionProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.underageAnalyticsProvider = underageAnalyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.userPaymentNavigatorProvider = userPaymentNavigatorProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public void injectMembers(ContactsFragment instance) {
    // Delegates to the base fragment's injector, so these two fields are set by that injector's
    // code and not by a setter in this class.
    BaseFragment_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    BaseFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    injectJunction(instance, junctionProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectUnderageAnalytics(instance, underageAnalyticsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectUserPaymentNavigator(instance, userPaymentNavigatorProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
  }

  /**
   * Returns only the MembersInjector interface. Swapping two arguments of the same type would
   * compile but wire the wrong provider to a field, so the order must follow the constructor
   * exactly.
   */
  public static MembersInjector<ContactsFragment> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<Junction> junctionProvider, Provider<SessionVariables> sessionVariablesProvider,
      Provider<ContactsAnalytics> analyticsProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UnderageAnalytics> underageAnalyticsProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<UserPaymentNavigator> userPaymentNavigatorProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ContactsFragment_MembersInjector(activeRepositoryProvider, archExceptionHandlerProvider, junctionProvider, sessionVariablesProvider, analyticsProvider, configRepositoryProvider, underageAnalyticsProvider, preferencesProvider, userPaymentNavigatorProvider, profileRepositoryProvider);
  }

  /**
   * Each static setter here writes one field directly, with no null check. The fragment's fields
   * must therefore stay visible to this package.
   */
  public static void injectJunction(ContactsFragment instance, Junction junction) {
    instance.junction = junction;
  }

  public static void injectSessionVariables(ContactsFragment instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectAnalytics(ContactsFragment instance, ContactsAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectConfigRepository(ContactsFragment instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectUnderageAnalytics(ContactsFragment instance,
      UnderageAnalytics underageAnalytics) {
    instance.underageAnalytics = underageAnalytics;
  }

  public static void injectPreferences(ContactsFragment instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  /**
   * Stores the navigator as given. This class performs no navigation itself.
   */
  public static void injectUserPaymentNavigator(ContactsFragment instance,
      UserPaymentNavigator userPaymentNavigator) {
    instance.userPaymentNavigator = userPaymentNavigator;
  }

  public static void injectProfileRepository(ContactsFragment instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }
}
