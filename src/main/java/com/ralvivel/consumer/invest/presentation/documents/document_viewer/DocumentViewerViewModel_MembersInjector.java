/*
 * Assigns the savings and invest repositories onto an already constructed DocumentViewerViewModel
 * by writing its fields directly, so those fields must be visible from this package. injectMembers
 * resolves each provider once per call and passes the values to the two static setters, which
 * DocumentViewerViewModel_Factory also calls after construction.
 */
package com.ralvivel.consumer.invest.presentation.documents.document_viewer;

import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.shared.savings.api.SavingsRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DocumentViewerViewModel_MembersInjector implements MembersInjector<DocumentViewerViewModel> {
  private final Provider<SavingsRepository> savingsRepositoryProvider;

  private final Provider<InvestRepository> investRepositoryProvider;

  private DocumentViewerViewModel_MembersInjector(
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider) {
    this.savingsRepositoryProvider = savingsRepositoryProvider;
    this.investRepositoryProvider = investRepositoryProvider;
  }

  @Override
  public void injectMembers(DocumentViewerViewModel instance) {
    // Savings is assigned before invest; calling injectMembers again on the same instance replaces
    // both fields with freshly resolved values.
    injectSavingsRepository(instance, savingsRepositoryProvider.get());
    injectInvestRepository(instance, investRepositoryProvider.get());
  }

  public static MembersInjector<DocumentViewerViewModel> create(
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider) {
    return new DocumentViewerViewModel_MembersInjector(savingsRepositoryProvider, investRepositoryProvider);
  }

  /**
   * Plain assignment with no check on the value; this is the single place where both the injector
   * and the factory write the field.
   */
  public static void injectSavingsRepository(DocumentViewerViewModel instance,
      SavingsRepository savingsRepository) {
    instance.savingsRepository = savingsRepository;
  }

  public static void injectInvestRepository(DocumentViewerViewModel instance,
      InvestRepository investRepository) {
    instance.investRepository = investRepository;
  }
}
