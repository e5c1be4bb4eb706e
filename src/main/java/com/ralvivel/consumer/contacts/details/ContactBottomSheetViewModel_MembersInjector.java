/*
 * Assigns four dependencies to an existing ContactBottomSheetViewModel. The code supports two
 * paths: injectMembers pulls each value from the providers stored by create, while the static
 * setters take already-resolved values and are also called directly by
 * ContactBottomSheetViewModel_Factory. The setters write the fields directly, so the view model
 * must keep those fields visible to this package.
 */
package com.ralvivel.consumer.contacts.details;

import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.consumer.contacts.ContactsAnalytics;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ContactBottomSheetViewModel_MembersInjector implements MembersInjector<ContactBottomSheetViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ContactsAnalytics> analyticsProvider;

  private ContactBottomSheetViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ContactsAnalytics> analyticsProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.contactsDatabaseProvider = contactsDatabaseProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(ContactBottomSheetViewModel instance) {
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectContactsDatabase(instance, contactsDatabaseProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers and not on
   * this class.
   */
  public static MembersInjector<ContactBottomSheetViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ContactsAnalytics> analyticsProvider) {
    return new ContactBottomSheetViewModel_MembersInjector(activeRepositoryProvider, contactsDatabaseProvider, sessionVariablesProvider, analyticsProvider);
  }

  /**
   * Assigns the field with no check, so a null argument is stored as given. The other three
   * setters follow the same pattern for their own fields.
   */
  public static void injectActiveRepository(ContactBottomSheetViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectContactsDatabase(ContactBottomSheetViewModel instance,
      ContactsDatabase contactsDatabase) {
    instance.contactsDatabase = contactsDatabase;
  }

  public static void injectSessionVariables(ContactBottomSheetViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectAnalytics(ContactBottomSheetViewModel instance,
      ContactsAnalytics analytics) {
    instance.analytics = analytics;
  }
}
