/*
 * Writes five dependencies (savings and invest repositories, analytics, document templates use
 * case and session variables) into the fields of an already built DocumentsViewModel.
 * injectMembers resolves each provider once per call and hands the value to a matching static
 * setter. DocumentsViewModel_Factory calls the same setters right after construction, so both
 * paths set the fields the same way. The setters write the fields directly, which requires them to
 * be reachable from this package.
 */
package com.ralvivel.consumer.invest.presentation.documents.documents;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.invest.domain.usecase.GetDocumentTemplatesUseCase;
import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.shared.savings.api.SavingsRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DocumentsViewModel_MembersInjector implements MembersInjector<DocumentsViewModel> {
  private final Provider<SavingsRepository> savingsRepositoryProvider;

  private final Provider<InvestRepository> investRepositoryProvider;

  private final Provider<InvestAnalytics> analyticsProvider;

  private final Provider<GetDocumentTemplatesUseCase> getDocumentTemplatesUseCaseProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  /**
   * Keeps the providers unresolved until injectMembers runs, so one injector can serve many
   * instances, each getting whatever its providers return at that moment.
   */
  private DocumentsViewModel_MembersInjector(Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<GetDocumentTemplatesUseCase> getDocumentTemplatesUseCaseProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.savingsRepositoryProvider = savingsRepositoryProvider;
    this.investRepositoryProvider = investRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.getDocumentTemplatesUseCaseProvider = getDocumentTemplatesUseCaseProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public void injectMembers(DocumentsViewModel instance) {
    // Fields are set in a fixed order from savings repository to session variables; a provider
    // that throws leaves the earlier fields assigned and the later ones untouched.
    injectSavingsRepository(instance, savingsRepositoryProvider.get());
    injectInvestRepository(instance, investRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectGetDocumentTemplatesUseCase(instance, getDocumentTemplatesUseCaseProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  public static MembersInjector<DocumentsViewModel> create(
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<GetDocumentTemplatesUseCase> getDocumentTemplatesUseCaseProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new DocumentsViewModel_MembersInjector(savingsRepositoryProvider, investRepositoryProvider, analyticsProvider, getDocumentTemplatesUseCaseProvider, sessionVariablesProvider);
  }

  /**
   * Plain assignment with no check on the value; calling it again overwrites the earlier
   * dependency.
   */
  public static void injectSavingsRepository(DocumentsViewModel instance,
      SavingsRepository savingsRepository) {
    instance.savingsRepository = savingsRepository;
  }

  public static void injectInvestRepository(DocumentsViewModel instance,
      InvestRepository investRepository) {
    instance.investRepository = investRepository;
  }

  public static void injectAnalytics(DocumentsViewModel instance, InvestAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectGetDocumentTemplatesUseCase(DocumentsViewModel instance,
      GetDocumentTemplatesUseCase getDocumentTemplatesUseCase) {
    instance.getDocumentTemplatesUseCase = getDocumentTemplatesUseCase;
  }

  public static void injectSessionVariables(DocumentsViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
