/*
 * Sets the five dependency fields of a SetBudgetViewModel: active and config repositories, session
 * variables, budget analytics and loyalty repository. create captures one provider per field.
 * injectMembers later pulls one value from each provider, in field order, and assigns it directly
 * on the instance. Each static inject method performs one of those assignments on its own, so the
 * target fields must be reachable from this package rather than private.
 */
package com.ralvivel.consumer.budget.presentation.set_budget;

import com.ralvivel.consumer.budget.BudgetAnalytics;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.loyalty.api.LoyaltyRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SetBudgetViewModel_MembersInjector implements MembersInjector<SetBudgetViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<BudgetAnalytics> budgetAnalyticsProvider;

  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  /**
   * The five providers all have different types, so the compiler catches a swapped argument. The
   * parameter order must still match create, which forwards its arguments by position.
   */
  private SetBudgetViewModel_MembersInjector(Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<BudgetAnalytics> budgetAnalyticsProvider,
      Provider<LoyaltyRepository> loyaltyRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.budgetAnalyticsProvider = budgetAnalyticsProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  /**
   * Calls get on every provider each time, so injecting the same view model twice overwrites each
   * field with whatever the providers hand out on the second call. A provider that throws leaves
   * every field after it unset.
   */
  @Override
  public void injectMembers(SetBudgetViewModel instance) {
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectBudgetAnalytics(instance, budgetAnalyticsProvider.get());
    injectLoyaltyRepository(instance, loyaltyRepositoryProvider.get());
  }

  public static MembersInjector<SetBudgetViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<BudgetAnalytics> budgetAnalyticsProvider,
      Provider<LoyaltyRepository> loyaltyRepositoryProvider) {
    return new SetBudgetViewModel_MembersInjector(activeRepositoryProvider, configRepositoryProvider, sessionVariablesProvider, budgetAnalyticsProvider, loyaltyRepositoryProvider);
  }

  /**
   * Plain assignment with no null check: passing null stores null, and the view model holds it
   * until it is injected again.
   */
  public static void injectActiveRepository(SetBudgetViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectConfigRepository(SetBudgetViewModel instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectSessionVariables(SetBudgetViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectBudgetAnalytics(SetBudgetViewModel instance,
      BudgetAnalytics budgetAnalytics) {
    instance.budgetAnalytics = budgetAnalytics;
  }

  public static void injectLoyaltyRepository(SetBudgetViewModel instance,
      LoyaltyRepository loyaltyRepository) {
    instance.loyaltyRepository = loyaltyRepository;
  }
}
