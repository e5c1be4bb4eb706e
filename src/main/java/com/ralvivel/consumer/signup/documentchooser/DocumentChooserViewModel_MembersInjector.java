/*
 * Gives a DocumentChooserViewModel its ActiveRepository and SessionVariables. The two providers
 * are kept from create and read once each per injectMembers call, repository first, then session
 * variables, with each value going through its own static setter.
 */
package com.ralvivel.consumer.signup.documentchooser;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DocumentChooserViewModel_MembersInjector implements MembersInjector<DocumentChooserViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  /**
   * Holds the providers exactly as passed. Nothing is fetched here, so building the injector never
   * touches the dependencies.
   */
  private DocumentChooserViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  public static MembersInjector<DocumentChooserViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new DocumentChooserViewModel_MembersInjector(activeRepositoryProvider, sessionVariablesProvider);
  }

  @Override
  public void injectMembers(DocumentChooserViewModel instance) {
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  /**
   * Writes the field even when activeRepository is null, replacing whatever the view model held
   * before.
   */
  public static void injectActiveRepository(DocumentChooserViewModel instance, ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectSessionVariables(DocumentChooserViewModel instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
