/*
 * Writes one ActiveRepository into the repository field of an IbanOptionsViewModel. injectMembers
 * resolves the provider on each call and delegates to the static setter, which callers can also
 * use without an injector.
 */
package com.ralvivel.consumer.settings.iban.options;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class IbanOptionsViewModel_MembersInjector implements MembersInjector<IbanOptionsViewModel> {
  private final Provider<ActiveRepository> repositoryProvider;

  private IbanOptionsViewModel_MembersInjector(Provider<ActiveRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(IbanOptionsViewModel instance) {
    // A second call overwrites the field with the provider's next value.
    injectRepository(instance, repositoryProvider.get());
  }

  public static MembersInjector<IbanOptionsViewModel> create(
      Provider<ActiveRepository> repositoryProvider) {
    return new IbanOptionsViewModel_MembersInjector(repositoryProvider);
  }

  /**
   * Stores the argument as given, null included.
   */
  public static void injectRepository(IbanOptionsViewModel instance, ActiveRepository repository) {
    instance.repository = repository;
  }
}
