/*
 * Builds BudgetBonusManager objects for Dagger from five providers that are stored when the
 * factory is built. create keeps the providers. Each get call pulls one value from every provider
 * in constructor order and passes them to newInstance, which calls the BudgetBonusManager
 * constructor directly. Because newInstance is static, code that already holds the five
 * dependencies can build an instance without a factory.
 */
package com.ralvivel.consumer.loyalty.ui.enabled.manager;

import android.content.Context;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.loyalty.api.LoyaltyAnalytics;
import com.ralvivel.shared.loyalty.api.LoyaltyRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BudgetBonusManager_Factory implements Factory<BudgetBonusManager> {
  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider;

  private final Provider<Context> contextProvider;

  /**
   * The constructor is private, so a factory can only come from create. It stores the providers
   * without resolving them, so nothing is fetched until get runs.
   */
  private BudgetBonusManager_Factory(Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider, Provider<Context> contextProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.loyaltyAnalyticsProvider = loyaltyAnalyticsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BudgetBonusManager get() {
    // Every call constructs a new BudgetBonusManager. Whether the repositories, analytics and
    // Context inside it are shared across calls depends on the providers given to create.
    return newInstance(loyaltyRepositoryProvider.get(), activeRepositoryProvider.get(), sessionVariablesProvider.get(), loyaltyAnalyticsProvider.get(), contextProvider.get());
  }

  public static BudgetBonusManager_Factory create(
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider, Provider<Context> contextProvider) {
    return new BudgetBonusManager_Factory(loyaltyRepositoryProvider, activeRepositoryProvider, sessionVariablesProvider, loyaltyAnalyticsProvider, contextProvider);
  }

  /**
   * The argument order must match the BudgetBonusManager constructor: loyalty repository, active
   * repository, session variables, analytics, then Context.
   */
  public static BudgetBonusManager newInstance(LoyaltyRepository loyaltyRepository,
      ActiveRepository activeRepository, SessionVariables sessionVariables,
      LoyaltyAnalytics loyaltyAnalytics, Context context) {
    return new BudgetBonusManager(loyaltyRepository, activeRepository, sessionVariables, loyaltyAnalytics, context);
  }
}
