/*
 * Assigns the two dependencies of a CreateRecurringP2PViewModel after it has been constructed.
 * create wraps two Providers in an injector, and each injectMembers call asks both for a value and
 * writes it through the public static inject methods.
 */
package com.ralvivel.consumer.recurring.create;

import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CreateRecurringP2PViewModel_MembersInjector implements MembersInjector<CreateRecurringP2PViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  private CreateRecurringP2PViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.contactsDatabaseProvider = contactsDatabaseProvider;
  }

  @Override
  public void injectMembers(CreateRecurringP2PViewModel instance) {
    // The constructor stores its arguments without checking them, so a null instance or a null
    // provider only shows up here, as a NullPointerException.
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectContactsDatabase(instance, contactsDatabaseProvider.get());
  }

  public static MembersInjector<CreateRecurringP2PViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider) {
    return new CreateRecurringP2PViewModel_MembersInjector(activeRepositoryProvider, contactsDatabaseProvider);
  }

  /**
   * Neither argument is checked, so passing null stores null in the field.
   */
  public static void injectActiveRepository(CreateRecurringP2PViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectContactsDatabase(CreateRecurringP2PViewModel instance,
      ContactsDatabase contactsDatabase) {
    instance.contactsDatabase = contactsDatabase;
  }
}
