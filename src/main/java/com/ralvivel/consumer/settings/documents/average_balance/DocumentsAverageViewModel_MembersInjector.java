/*
 * Fills the two injectable fields of an existing DocumentsAverageViewModel. injectMembers pulls
 * one SettingsRepository and one SessionVariables from the held providers and passes them to the
 * static setters. DocumentsAverageViewModel_Factory calls the same setters right after
 * construction, so both paths assign the fields identically.
 */
package com.ralvivel.consumer.settings.documents.average_balance;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.shared.settings.api.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DocumentsAverageViewModel_MembersInjector implements MembersInjector<DocumentsAverageViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private DocumentsAverageViewModel_MembersInjector(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public void injectMembers(DocumentsAverageViewModel instance) {
    // Each injectMembers call asks both providers again, so re-injecting an instance can replace
    // its fields with different objects if the providers do not cache.
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  public static MembersInjector<DocumentsAverageViewModel> create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new DocumentsAverageViewModel_MembersInjector(settingsRepositoryProvider, sessionVariablesProvider);
  }

  /**
   * Assigns the field directly, replacing any earlier value, with no null check.
   */
  public static void injectSettingsRepository(DocumentsAverageViewModel instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  /**
   * Same direct assignment as the repository setter; calling it again overwrites the previous
   * session variables.
   */
  public static void injectSessionVariables(DocumentsAverageViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
