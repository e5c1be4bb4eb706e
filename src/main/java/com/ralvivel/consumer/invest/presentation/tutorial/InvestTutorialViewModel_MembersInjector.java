/*
 * Assigns the three field dependencies of InvestTutorialViewModel. injectMembers takes one value
 * from each provider and passes it to a static setter. The factory calls the same setters with its
 * own providers, so both paths write the same fields in the same order. The setters write the
 * fields directly, so those fields must stay visible from this package.
 */
package com.ralvivel.consumer.invest.presentation.tutorial;

import com.ralvivel.consumer.invest.domain.usecase.GetDocumentTemplatesUseCase;
import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InvestTutorialViewModel_MembersInjector implements MembersInjector<InvestTutorialViewModel> {
  private final Provider<GetDocumentTemplatesUseCase> getDocumentTemplatesUseCaseProvider;

  private final Provider<InvestAnalytics> analyticsProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private InvestTutorialViewModel_MembersInjector(
      Provider<GetDocumentTemplatesUseCase> getDocumentTemplatesUseCaseProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    this.getDocumentTemplatesUseCaseProvider = getDocumentTemplatesUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  @Override
  public void injectMembers(InvestTutorialViewModel instance) {
    // Each call reads every provider again, so injecting twice may assign different objects,
    // depending on the bindings.
    injectGetDocumentTemplatesUseCase(instance, getDocumentTemplatesUseCaseProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
  }

  /**
   * Returns the interface type, so callers see only injectMembers.
   */
  public static MembersInjector<InvestTutorialViewModel> create(
      Provider<GetDocumentTemplatesUseCase> getDocumentTemplatesUseCaseProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new InvestTutorialViewModel_MembersInjector(getDocumentTemplatesUseCaseProvider, analyticsProvider, activeRepositoryProvider);
  }

  /**
   * Does not check for null and replaces any value the field already holds.
   */
  public static void injectGetDocumentTemplatesUseCase(InvestTutorialViewModel instance,
      GetDocumentTemplatesUseCase getDocumentTemplatesUseCase) {
    instance.getDocumentTemplatesUseCase = getDocumentTemplatesUseCase;
  }

  public static void injectAnalytics(InvestTutorialViewModel instance, InvestAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectActiveRepository(InvestTutorialViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }
}
