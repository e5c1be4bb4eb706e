/*
 * Sets the active repository and session variables on an InviteStoreDetailsViewModel; the two
 * providers are held until injectMembers, which reads the repository first and then the session
 * values and assigns each through its static setter.
 */
package com.ralvivel.consumer.invites.main.stores.details;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InviteStoreDetailsViewModel_MembersInjector implements MembersInjector<InviteStoreDetailsViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  /**
   * The two Provider types differ, so swapping the arguments in create fails to compile.
   */
  private InviteStoreDetailsViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  public static MembersInjector<InviteStoreDetailsViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new InviteStoreDetailsViewModel_MembersInjector(activeRepositoryProvider, sessionVariablesProvider);
  }

  /**
   * If the session provider throws, activeRepository is already replaced and sessionVariables is
   * left unchanged.
   */
  @Override
  public void injectMembers(InviteStoreDetailsViewModel instance) {
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  public static void injectActiveRepository(InviteStoreDetailsViewModel instance, ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  /**
   * Usable alone; a null argument is stored as given.
   */
  public static void injectSessionVariables(InviteStoreDetailsViewModel instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
