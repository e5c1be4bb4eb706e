/*
 * Populates five fields of an existing SetBudgetViewModel: the active and loyalty repositories,
 * session variables, the budget analytics object and the config repository. create stores one
 * provider per field. injectMembers draws one value from each, in the order the fields are
 * declared here, and hands it to the matching static setter. That setter writes the field straight
 * on the instance, so those fields must be non-private and reachable from this package.
 */
package com.ralvivel.consumer.main.presentation.dialogs.firstbudget;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.loyalty.api.LoyaltyRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetBudgetViewModel_MembersInjector implements MembersInjector<SetBudgetViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<SetBudgetFirstAnalytics> analyticsProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  private SetBudgetViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SetBudgetFirstAnalytics> analyticsProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<LoyaltyRepository> loyaltyRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  @Override
  public void injectMembers(SetBudgetViewModel instance) {
    // Every provider is asked again on each injectMembers call, so two view models get whatever
    // the providers return, shared or new depending on their scope.
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    // The same SetBudgetFirstAnalytics type is injected into the bottom sheet; whether both
    // receive one object is decided by the provider.
    injectAnalytics(instance, analyticsProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectLoyaltyRepository(instance, loyaltyRepositoryProvider.get());
  }

  // Returns the MembersInjector interface rather than the class, since the constructor is private
  // and callers need only injectMembers.
  public static MembersInjector<SetBudgetViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SetBudgetFirstAnalytics> analyticsProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<LoyaltyRepository> loyaltyRepositoryProvider) {
    return new SetBudgetViewModel_MembersInjector(activeRepositoryProvider, sessionVariablesProvider, analyticsProvider, configRepositoryProvider, loyaltyRepositoryProvider);
  }

  // Direct assignment with no checks; calling it again replaces the earlier value, and a null
  // argument leaves the field null.
  public static void injectActiveRepository(SetBudgetViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectSessionVariables(SetBudgetViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectAnalytics(SetBudgetViewModel instance,
      SetBudgetFirstAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectConfigRepository(SetBudgetViewModel instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectLoyaltyRepository(SetBudgetViewModel instance,
      LoyaltyRepository loyaltyRepository) {
    instance.loyaltyRepository = loyaltyRepository;
  }
}
