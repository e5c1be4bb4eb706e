/*
 * Fills the repository, session variables and contacts database fields of a
 * RecurringHomeViewModel. create keeps three Providers. Each injectMembers call takes one value
 * from each, in that order, and writes it with the matching static method. Those methods can also
 * be called alone with a value the caller already has.
 */
package com.ralvivel.consumer.recurring.home;

import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RecurringHomeViewModel_MembersInjector implements MembersInjector<RecurringHomeViewModel> {
  /**
   * Supplies the field named repository, which holds an ActiveRepository.
   * RecurringP2PReceiptViewModel in this package calls the same type activeRepository instead.
   */
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  private RecurringHomeViewModel_MembersInjector(Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.contactsDatabaseProvider = contactsDatabaseProvider;
  }

  @Override
  public void injectMembers(RecurringHomeViewModel instance) {
    // Each get runs on every injectMembers call, so injecting the same instance twice overwrites
    // all three fields with whatever the providers return at that time.
    injectRepository(instance, repositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectContactsDatabase(instance, contactsDatabaseProvider.get());
  }

  public static MembersInjector<RecurringHomeViewModel> create(
      Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider) {
    return new RecurringHomeViewModel_MembersInjector(repositoryProvider, sessionVariablesProvider, contactsDatabaseProvider);
  }

  public static void injectRepository(RecurringHomeViewModel instance,
      ActiveRepository repository) {
    instance.repository = repository;
  }

  public static void injectSessionVariables(RecurringHomeViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectContactsDatabase(RecurringHomeViewModel instance,
      ContactsDatabase contactsDatabase) {
    instance.contactsDatabase = contactsDatabase;
  }
}
