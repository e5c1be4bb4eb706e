/*
 * Sets the two field-injected dependencies of an already constructed DocumentsInvestViewModel.
 * injectMembers pulls one value from each provider and passes it to a static setter that writes
 * the view model's field directly. The same static setters are called by the view model's factory.
 * Instances come only from create(), because the constructor is private.
 */
package com.ralvivel.consumer.settings.documents.invest_average;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.shared.settings.api.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DocumentsInvestViewModel_MembersInjector implements MembersInjector<DocumentsInvestViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private DocumentsInvestViewModel_MembersInjector(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  public static MembersInjector<DocumentsInvestViewModel> create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new DocumentsInvestViewModel_MembersInjector(settingsRepositoryProvider, sessionVariablesProvider);
  }

  @Override
  public void injectMembers(DocumentsInvestViewModel instance) {
    // Each call queries both providers again and overwrites the current field values, so injecting
    // the same instance twice replaces both references.
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  /**
   * Plain field assignment with no check, so a null value is stored as is. The target field must
   * not be private for this to compile.
   */
  public static void injectSettingsRepository(DocumentsInvestViewModel instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectSessionVariables(DocumentsInvestViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
