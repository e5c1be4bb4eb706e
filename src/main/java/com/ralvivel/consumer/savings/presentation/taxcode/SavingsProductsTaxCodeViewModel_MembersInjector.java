/*
 * Fills the three injected fields of an already built SavingsProductsTaxCodeViewModel: the savings
 * repository, the session variables and the active repository. injectMembers pulls one value from
 * each held provider and passes it to a static setter. The factory calls those same static setters
 * directly with its own providers, so both paths write the fields the same way.
 */
package com.ralvivel.consumer.savings.presentation.taxcode;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.savings.api.SavingsRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SavingsProductsTaxCodeViewModel_MembersInjector implements MembersInjector<SavingsProductsTaxCodeViewModel> {
  private final Provider<SavingsRepository> savingsRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private SavingsProductsTaxCodeViewModel_MembersInjector(
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    this.savingsRepositoryProvider = savingsRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  public static MembersInjector<SavingsProductsTaxCodeViewModel> create(
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new SavingsProductsTaxCodeViewModel_MembersInjector(savingsRepositoryProvider, sessionVariablesProvider, activeRepositoryProvider);
  }

  // Overwrites any values already in the fields, and calling it twice fetches from each provider
  // again.
  @Override
  public void injectMembers(SavingsProductsTaxCodeViewModel instance) {
    injectSavingsRepository(instance, savingsRepositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
  }

  // Assigns the field directly rather than through a setter, so the field must be visible from
  // this package; a null argument is stored as is.
  public static void injectSavingsRepository(SavingsProductsTaxCodeViewModel instance,
      SavingsRepository savingsRepository) {
    instance.savingsRepository = savingsRepository;
  }

  public static void injectSessionVariables(SavingsProductsTaxCodeViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectActiveRepository(SavingsProductsTaxCodeViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }
}
