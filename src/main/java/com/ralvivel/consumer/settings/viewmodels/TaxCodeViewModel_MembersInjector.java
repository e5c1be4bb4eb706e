/*
 * Sets the two injectable fields of an existing TaxCodeViewModel. injectMembers reads the
 * session-variables provider and then the active-repository provider, and assigns each value
 * directly. TaxCodeViewModel_Factory calls the same static setters after construction, so both
 * routes fill the fields the same way.
 */
package com.ralvivel.consumer.settings.viewmodels;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TaxCodeViewModel_MembersInjector implements MembersInjector<TaxCodeViewModel> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ActiveRepository> repositoryProvider;

  private TaxCodeViewModel_MembersInjector(Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> repositoryProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(TaxCodeViewModel instance) {
    // Session variables go first; if the repository provider then throws, sessionVariables is
    // already set but repository is not.
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static MembersInjector<TaxCodeViewModel> create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> repositoryProvider) {
    return new TaxCodeViewModel_MembersInjector(sessionVariablesProvider, repositoryProvider);
  }

  public static void injectSessionVariables(TaxCodeViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  // The view model's field is named repository, while its type is ActiveRepository.
  public static void injectRepository(TaxCodeViewModel instance, ActiveRepository repository) {
    instance.repository = repository;
  }
}
