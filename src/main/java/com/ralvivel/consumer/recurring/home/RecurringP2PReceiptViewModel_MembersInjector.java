/*
 * Writes an ActiveRepository and a ContactsDatabase into a RecurringP2PReceiptViewModel that is
 * already constructed. The two Providers given to create are held in final fields. injectMembers
 * asks each for a value in turn and assigns it through the public static inject method of the same
 * name.
 */
package com.ralvivel.consumer.recurring.home;

import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RecurringP2PReceiptViewModel_MembersInjector implements MembersInjector<RecurringP2PReceiptViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  private RecurringP2PReceiptViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.contactsDatabaseProvider = contactsDatabaseProvider;
  }

  @Override
  public void injectMembers(RecurringP2PReceiptViewModel instance) {
    // If this first get throws, this call never assigns the contacts database field.
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectContactsDatabase(instance, contactsDatabaseProvider.get());
  }

  public static MembersInjector<RecurringP2PReceiptViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider) {
    return new RecurringP2PReceiptViewModel_MembersInjector(activeRepositoryProvider, contactsDatabaseProvider);
  }

  /**
   * A plain assignment with no checks, so null is stored as given.
   */
  public static void injectActiveRepository(RecurringP2PReceiptViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  /**
   * Lets a caller set the contacts database alone, leaving the active repository field as it was.
   */
  public static void injectContactsDatabase(RecurringP2PReceiptViewModel instance,
      ContactsDatabase contactsDatabase) {
    instance.contactsDatabase = contactsDatabase;
  }
}
