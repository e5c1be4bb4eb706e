/*
 * Fills the fields of a SearchSplitUserActivity after the activity object exists, using twelve
 * Providers that create stores in a fixed positional order. injectMembers first sets the ten
 * fields the activity inherits from its base activity, delegating each to a static setter of
 * BaseActivity_MembersInjector. Only then does it set the two fields declared for this activity,
 * the contacts database and the analytics object. Every Provider is resolved anew with get() on
 * each call. The two static setters here can be used alone to set one field directly.
 */
package com.ralvivel.consumer.contacts.split;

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

public final class SearchSplitUserActivity_MembersInjector implements MembersInjector<SearchSplitUserActivity> {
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
   * Parameter order must match the argument order used in create; every parameter has a distinct
   * type, so a swapped pair would not compile.
   */
  private SearchSplitUserActivity_MembersInjector(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<ContactsDatabase> contactsDatabaseProvider,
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

  /**
   * The only way to build this injector, since the constructor is private. It does no checking, so
   * a null Provider surfaces only as a NullPointerException when injectMembers calls get() on it.
   */
  public static MembersInjector<SearchSplitUserActivity> create(
      Provider<Junction> junctionProvider, Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<ContactsAnalytics> analyticsProvider) {
    return new SearchSplitUserActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, contactsDatabaseProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SearchSplitUserActivity instance) {
    // Inherited fields go first, in the same order as the constructor parameters; the base
    // injector's setters do the writing, and this class holds only the Providers, not the values.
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
    // These two fields belong to SearchSplitUserActivity itself, so this class's own setters write
    // them rather than the base injector. If any earlier get() throws, these stay unset while the
    // fields before the failing one are already written.
    injectContactsDatabase(instance, contactsDatabaseProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectContactsDatabase(SearchSplitUserActivity instance,
      ContactsDatabase contactsDatabase) {
    // Direct write with no null check, so a null value is stored as given; the field cannot be
    // private for this assignment from another class to compile.
    instance.contactsDatabase = contactsDatabase;
  }

  public static void injectAnalytics(SearchSplitUserActivity instance,
      ContactsAnalytics analytics) {
    // Same direct write as for the database; code that sets up the activity by hand can call these
    // two setters to set only these fields.
    instance.analytics = analytics;
  }
}
