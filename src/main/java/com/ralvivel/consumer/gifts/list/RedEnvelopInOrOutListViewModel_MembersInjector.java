/*
 * Sets the two dependencies of a RedEnvelopInOrOutListViewModel that has already been constructed.
 * The providers are captured once through create. Each injectMembers call then takes one
 * ActiveRepository and one ContactsDatabase from them and writes each value straight into the view
 * model.
 */
package com.ralvivel.consumer.gifts.list;

import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RedEnvelopInOrOutListViewModel_MembersInjector implements MembersInjector<RedEnvelopInOrOutListViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  /**
   * Private, so create is the only way to build one; the providers are stored and not called until
   * injection time.
   */
  private RedEnvelopInOrOutListViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.contactsDatabaseProvider = contactsDatabaseProvider;
  }

  @Override
  public void injectMembers(RedEnvelopInOrOutListViewModel instance) {
    // Each injectMembers call asks both providers again, repository first and then database, so
    // injecting the same object twice can replace the earlier values.
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectContactsDatabase(instance, contactsDatabaseProvider.get());
  }

  public static MembersInjector<RedEnvelopInOrOutListViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider) {
    return new RedEnvelopInOrOutListViewModel_MembersInjector(activeRepositoryProvider, contactsDatabaseProvider);
  }

  public static void injectActiveRepository(RedEnvelopInOrOutListViewModel instance,
      ActiveRepository activeRepository) {
    // Plain field write with no check, so a null from the caller is stored as is; the field has to
    // stay visible to this package for the assignment to compile.
    instance.activeRepository = activeRepository;
  }

  public static void injectContactsDatabase(RedEnvelopInOrOutListViewModel instance,
      ContactsDatabase contactsDatabase) {
    instance.contactsDatabase = contactsDatabase;
  }
}
