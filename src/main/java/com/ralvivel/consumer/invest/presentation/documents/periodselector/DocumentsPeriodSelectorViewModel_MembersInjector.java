/*
 * Fills the savings repository and session variables fields of an existing
 * DocumentsPeriodSelectorViewModel. injectMembers resolves each provider once per call and passes
 * the values to two static setters that write the fields directly, so those fields must be visible
 * from this package. The factory uses the same setters after construction.
 */
package com.ralvivel.consumer.invest.presentation.documents.periodselector;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.shared.savings.api.SavingsRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DocumentsPeriodSelectorViewModel_MembersInjector implements MembersInjector<DocumentsPeriodSelectorViewModel> {
  private final Provider<SavingsRepository> savingsRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private DocumentsPeriodSelectorViewModel_MembersInjector(
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.savingsRepositoryProvider = savingsRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public void injectMembers(DocumentsPeriodSelectorViewModel instance) {
    // The savings repository is assigned first; if the session variables provider throws, the
    // repository stays set while session variables keeps its earlier value.
    injectSavingsRepository(instance, savingsRepositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  public static MembersInjector<DocumentsPeriodSelectorViewModel> create(
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new DocumentsPeriodSelectorViewModel_MembersInjector(savingsRepositoryProvider, sessionVariablesProvider);
  }

  public static void injectSavingsRepository(DocumentsPeriodSelectorViewModel instance,
      SavingsRepository savingsRepository) {
    instance.savingsRepository = savingsRepository;
  }

  public static void injectSessionVariables(DocumentsPeriodSelectorViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
