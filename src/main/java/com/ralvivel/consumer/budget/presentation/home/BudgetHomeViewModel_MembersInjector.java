/*
 * Sets five dependency fields on an existing BudgetHomeViewModel from Dagger providers. The static
 * create method builds an injector that holds one provider per field. injectMembers then pulls one
 * value from each provider in a fixed order and passes it to the matching static setter, which
 * writes straight into the view model's field. Each static setter can also be called on its own to
 * assign a single field.
 */
package com.ralvivel.consumer.budget.presentation.home;

import com.ralvivel.consumer.budget.BudgetAnalytics;
import com.ralvivel.consumer.budget.domain.repositories.BudgetRepository;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.profile.api.usecase.HasValidIbanUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BudgetHomeViewModel_MembersInjector implements MembersInjector<BudgetHomeViewModel> {
  /**
   * The five provider fields are set once at construction and never reassigned, so every
   * injectMembers call on this injector reads from the same providers.
   */
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<BudgetRepository> budgetRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<BudgetAnalytics> budgetAnalyticsProvider;

  private final Provider<HasValidIbanUseCase> hasValidIbanUseCaseProvider;

  private BudgetHomeViewModel_MembersInjector(Provider<ActiveRepository> repositoryProvider,
      Provider<BudgetRepository> budgetRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<BudgetAnalytics> budgetAnalyticsProvider,
      Provider<HasValidIbanUseCase> hasValidIbanUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.budgetRepositoryProvider = budgetRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.budgetAnalyticsProvider = budgetAnalyticsProvider;
    this.hasValidIbanUseCaseProvider = hasValidIbanUseCaseProvider;
  }

  /**
   * The constructor is private, so this is the only way to build the injector. All five parameters
   * have distinct types, so passing them in the wrong order does not compile.
   */
  public static MembersInjector<BudgetHomeViewModel> create(
      Provider<ActiveRepository> repositoryProvider,
      Provider<BudgetRepository> budgetRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<BudgetAnalytics> budgetAnalyticsProvider,
      Provider<HasValidIbanUseCase> hasValidIbanUseCaseProvider) {
    return new BudgetHomeViewModel_MembersInjector(repositoryProvider, budgetRepositoryProvider, sessionVariablesProvider, budgetAnalyticsProvider, hasValidIbanUseCaseProvider);
  }

  /**
   * Each provider is asked once per call, in this order. If one get throws, the fields before it
   * are already set on the instance and the fields after it keep their previous values.
   */
  @Override
  public void injectMembers(BudgetHomeViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
    injectBudgetRepository(instance, budgetRepositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectBudgetAnalytics(instance, budgetAnalyticsProvider.get());
    injectHasValidIbanUseCase(instance, hasValidIbanUseCaseProvider.get());
  }

  /**
   * Assigns the field directly, so BudgetHomeViewModel.repository must be visible from this
   * package; the same holds for the other four setters below.
   */
  public static void injectRepository(BudgetHomeViewModel instance, ActiveRepository repository) {
    instance.repository = repository;
  }

  public static void injectBudgetRepository(BudgetHomeViewModel instance,
      BudgetRepository budgetRepository) {
    instance.budgetRepository = budgetRepository;
  }

  public static void injectSessionVariables(BudgetHomeViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectBudgetAnalytics(BudgetHomeViewModel instance,
      BudgetAnalytics budgetAnalytics) {
    instance.budgetAnalytics = budgetAnalytics;
  }

  public static void injectHasValidIbanUseCase(BudgetHomeViewModel instance,
      HasValidIbanUseCase hasValidIbanUseCase) {
    instance.hasValidIbanUseCase = hasValidIbanUseCase;
  }
}
