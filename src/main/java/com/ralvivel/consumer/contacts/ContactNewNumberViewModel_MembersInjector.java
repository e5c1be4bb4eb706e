/*
 * Supplies the single ActiveRepository field of a ContactNewNumberViewModel. create keeps the
 * provider, and injectMembers fetches one repository from it and stores it in the instance's
 * repository field through injectRepository.
 */
package com.ralvivel.consumer.contacts;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ContactNewNumberViewModel_MembersInjector implements MembersInjector<ContactNewNumberViewModel> {
  private final Provider<ActiveRepository> repositoryProvider;

  private ContactNewNumberViewModel_MembersInjector(Provider<ActiveRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(ContactNewNumberViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static MembersInjector<ContactNewNumberViewModel> create(
      Provider<ActiveRepository> repositoryProvider) {
    return new ContactNewNumberViewModel_MembersInjector(repositoryProvider);
  }

  /**
   * Static, so the field can be set directly without an injector. The value, null included, is
   * written as given.
   */
  public static void injectRepository(ContactNewNumberViewModel instance,
      ActiveRepository repository) {
    instance.repository = repository;
  }
}
