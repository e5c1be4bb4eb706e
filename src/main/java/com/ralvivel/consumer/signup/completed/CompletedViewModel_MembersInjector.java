/*
 * Sets a CompletedViewModel's active repository and session variables. create stores two
 * providers, and each injectMembers call takes one value from each. It assigns them through the
 * matching static setters, repository first.
 */
package com.ralvivel.consumer.signup.completed;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CompletedViewModel_MembersInjector implements MembersInjector<CompletedViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private CompletedViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public void injectMembers(CompletedViewModel instance) {
    // Unlike the fragment injector, this class's own setter writes the repository directly into a
    // CompletedViewModel field.
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  public static MembersInjector<CompletedViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new CompletedViewModel_MembersInjector(activeRepositoryProvider, sessionVariablesProvider);
  }

  /**
   * These are direct field writes, so the view model's fields must be reachable from this package.
   * A repeated call replaces the earlier value.
   */
  public static void injectActiveRepository(CompletedViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectSessionVariables(CompletedViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
