/*
 * Sets the two field dependencies, repository and session variables, on an existing
 * UnderageTCViewModel. The view model factory reuses the static helpers here after constructing
 * the view model.
 */
package com.ralvivel.customer.underage;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Holds only the two providers, so one injector can serve many view models.
 */
public final class UnderageTCViewModel_MembersInjector implements MembersInjector<UnderageTCViewModel> {
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private UnderageTCViewModel_MembersInjector(Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  /**
   * Pulls one value from each provider per call, repository first, and overwrites any values
   * already in the fields.
   */
  @Override
  public void injectMembers(UnderageTCViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  public static MembersInjector<UnderageTCViewModel> create(
      Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new UnderageTCViewModel_MembersInjector(repositoryProvider, sessionVariablesProvider);
  }

  /**
   * These are plain field writes with no null check. The target fields must be visible from this
   * package.
   */
  public static void injectRepository(UnderageTCViewModel instance, ActiveRepository repository) {
    instance.repository = repository;
  }

  public static void injectSessionVariables(UnderageTCViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
