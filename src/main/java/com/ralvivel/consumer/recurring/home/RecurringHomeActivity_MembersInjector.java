/*
 * Fills twelve fields of a RecurringHomeActivity from twelve Providers, which the private
 * constructor stores one per field. injectMembers calls get on each provider in turn. It hands the
 * first ten values to the static methods of BaseActivity_MembersInjector and assigns only the
 * contacts database and contacts analytics through this class's own methods. The base calls run
 * before the two screen fields are set. If any of the first ten providers throws, both screen
 * fields stay unassigned.
 */
package com.ralvivel.consumer.recurring.home;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.consumer.contacts.ContactsAnalytics;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.customer.newpayment.SCACounter;
import com.ralvivel.customer.profile.ProfileData;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RecurringHomeActivity_MembersInjector implements MembersInjector<RecurringHomeActivity> {
  /**
   * Each of the twelve fields holds the source of one injected value and is read once per
   * injectMembers call.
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

  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  private final Provider<ContactsAnalytics> analyticsProvider;

  /**
   * Parameters arrive in the same order as in create. All twelve Provider types differ, so a
   * swapped argument fails to compile instead of injecting the wrong object.
   */
  private RecurringHomeActivity_MembersInjector(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<ContactsAnalytics> analyticsProvider) {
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
    this.contactsDatabaseProvider = contactsDatabaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(RecurringHomeActivity instance) {
    // The calls run top to bottom, so a get that throws leaves every later field unassigned,
    // including the two set below.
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
    // These two values are the only ones set through this class's own static methods rather than
    // the BaseActivity_MembersInjector ones.
    injectContactsDatabase(instance, contactsDatabaseProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The only public way to build the injector, since the constructor is private. It forwards all
   * twelve providers unchanged and checks none of them, so a null provider shows up later, in
   * injectMembers.
   */
  public static MembersInjector<RecurringHomeActivity> create(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<ContactsAnalytics> analyticsProvider) {
    return new RecurringHomeActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, contactsDatabaseProvider, analyticsProvider);
  }

  /**
   * Assigns directly with no null check, so callers can set this field alone without a Provider.
   */
  public static void injectContactsDatabase(RecurringHomeActivity instance,
      ContactsDatabase contactsDatabase) {
    instance.contactsDatabase = contactsDatabase;
  }

  /**
   * The same single assignment, for the contacts analytics field.
   */
  public static void injectAnalytics(RecurringHomeActivity instance, ContactsAnalytics analytics) {
    instance.analytics = analytics;
  }
}
