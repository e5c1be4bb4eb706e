/*
 * Assigns the three field-injected dependencies of StoresDetailContactsViewModel. injectMembers
 * pulls one value from each provider and passes it to a public static setter.
 * StoresDetailContactsViewModel_Factory calls those same setters right after it constructs the
 * view model.
 */
package com.ralvivel.consumer.stores.storedetailcontacts;

import com.ralvivel.commons.social.SocialManager;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StoresDetailContactsViewModel_MembersInjector implements MembersInjector<StoresDetailContactsViewModel> {
  /**
   * This repository is an ActiveRepository, which is the same type the factory passes to
   * injectRepository.
   */
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<SocialManager> socialProvider;

  /**
   * Private, so instances are made only through create, and the providers stay unresolved until
   * injection.
   */
  private StoresDetailContactsViewModel_MembersInjector(Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider, Provider<SocialManager> socialProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.socialProvider = socialProvider;
  }

  @Override
  public void injectMembers(StoresDetailContactsViewModel instance) {
    // Values are fetched at injection time in field order. If one provider throws, the fields
    // after it stay unset.
    injectRepository(instance, repositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectSocial(instance, socialProvider.get());
  }

  public static MembersInjector<StoresDetailContactsViewModel> create(
      Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider, Provider<SocialManager> socialProvider) {
    return new StoresDetailContactsViewModel_MembersInjector(repositoryProvider, sessionVariablesProvider, socialProvider);
  }

  /**
   * Direct field write. The view model's field must be visible to this class within the package.
   */
  public static void injectRepository(StoresDetailContactsViewModel instance,
      ActiveRepository repository) {
    instance.repository = repository;
  }

  public static void injectSessionVariables(StoresDetailContactsViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectSocial(StoresDetailContactsViewModel instance, SocialManager social) {
    instance.social = social;
  }
}
