/*
 * Injects a NotificationsListViewModel by pulling one value from each of three providers and
 * writing them into its repository, sessionVariables and contactsDatabase fields. create builds
 * the injector from the providers. injectMembers performs the writes in that fixed order, each
 * through a static setter that other code may also call on its own.
 */
package com.ralvivel.consumer.requests.receipts;

import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NotificationsListViewModel_MembersInjector implements MembersInjector<NotificationsListViewModel> {
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  private NotificationsListViewModel_MembersInjector(Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.contactsDatabaseProvider = contactsDatabaseProvider;
  }

  @Override
  public void injectMembers(NotificationsListViewModel instance) {
    // Each provider is queried per call, so injecting a second instance asks the providers again;
    // whether that yields the same object depends on the provider's binding, not on this class.
    injectRepository(instance, repositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectContactsDatabase(instance, contactsDatabaseProvider.get());
  }

  public static MembersInjector<NotificationsListViewModel> create(
      Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider) {
    return new NotificationsListViewModel_MembersInjector(repositoryProvider, sessionVariablesProvider, contactsDatabaseProvider);
  }

  public static void injectRepository(NotificationsListViewModel instance,
      ActiveRepository repository) {
    instance.repository = repository;
  }

  public static void injectSessionVariables(NotificationsListViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  /**
   * Plain field assignment with no check: passing null stores null, and a null instance throws
   * NullPointerException.
   */
  public static void injectContactsDatabase(NotificationsListViewModel instance,
      ContactsDatabase contactsDatabase) {
    instance.contactsDatabase = contactsDatabase;
  }
}
