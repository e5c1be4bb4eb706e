/*
 * Fills three fields of an existing LoyaltyHowToViewModel: its active local data source, session
 * variables and loyalty repository. injectMembers fetches one value from each provider and hands
 * it to the matching static setter. Callers that already hold the values can call the setters on
 * their own. No code here creates the view model, so an instance must exist before any injection
 * runs.
 */
package com.ralvivel.consumer.loyalty.ui.bottomsheet;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource;
import com.ralvivel.shared.loyalty.api.LoyaltyRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LoyaltyHowToViewModel_MembersInjector implements MembersInjector<LoyaltyHowToViewModel> {
  private final Provider<ActiveLocalDataSource> activeLocalDataSourceProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  private LoyaltyHowToViewModel_MembersInjector(
      Provider<ActiveLocalDataSource> activeLocalDataSourceProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<LoyaltyRepository> loyaltyRepositoryProvider) {
    this.activeLocalDataSourceProvider = activeLocalDataSourceProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  public static MembersInjector<LoyaltyHowToViewModel> create(
      Provider<ActiveLocalDataSource> activeLocalDataSourceProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<LoyaltyRepository> loyaltyRepositoryProvider) {
    return new LoyaltyHowToViewModel_MembersInjector(activeLocalDataSourceProvider, sessionVariablesProvider, loyaltyRepositoryProvider);
  }

  @Override
  public void injectMembers(LoyaltyHowToViewModel instance) {
    // The providers are read and the fields assigned in this fixed order. If one provider's get()
    // throws, the fields before it are already set and the later ones are left untouched.
    injectActiveLocalDataSource(instance, activeLocalDataSourceProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectLoyaltyRepository(instance, loyaltyRepositoryProvider.get());
  }

  /**
   * Each static setter writes one field directly with no checks. Calling it again replaces the
   * earlier value, and passing null stores null.
   */
  public static void injectActiveLocalDataSource(LoyaltyHowToViewModel instance,
      ActiveLocalDataSource activeLocalDataSource) {
    instance.activeLocalDataSource = activeLocalDataSource;
  }

  public static void injectSessionVariables(LoyaltyHowToViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectLoyaltyRepository(LoyaltyHowToViewModel instance,
      LoyaltyRepository loyaltyRepository) {
    instance.loyaltyRepository = loyaltyRepository;
  }
}
