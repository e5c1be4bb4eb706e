/*
 * Builds LoyaltyPrizesCalculator objects for Dagger from four stored providers: the loyalty
 * repository, the active repository, loyalty user information and session variables. create wraps
 * them in a factory. get resolves all four and forwards them to the static newInstance, which
 * calls the constructor. Code that already holds the four objects can call newInstance and skip
 * the providers.
 */
package com.ralvivel.consumer.loyalty.ui.enabled.manager;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.loyalty.api.LoyaltyRepository;
import com.ralvivel.shared.loyalty.api.LoyaltyUserInformation;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoyaltyPrizesCalculator_Factory
    implements Factory<LoyaltyPrizesCalculator> {
  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<LoyaltyUserInformation> loyaltyUserInformationProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  /**
   * The constructor is private, which leaves create as the single entry point. It only keeps
   * references and resolves nothing.
   */
  private LoyaltyPrizesCalculator_Factory(
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<LoyaltyUserInformation> loyaltyUserInformationProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.loyaltyUserInformationProvider = loyaltyUserInformationProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public LoyaltyPrizesCalculator get() {
    // Constructs a new calculator on every call. The arguments are evaluated left to right, so if
    // one provider throws, the providers after it are never read and no calculator is built.
    return newInstance(loyaltyRepositoryProvider.get(), activeRepositoryProvider.get(), loyaltyUserInformationProvider.get(), sessionVariablesProvider.get());
  }

  public static LoyaltyPrizesCalculator_Factory create(
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<LoyaltyUserInformation> loyaltyUserInformationProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new LoyaltyPrizesCalculator_Factory(loyaltyRepositoryProvider, activeRepositoryProvider, loyaltyUserInformationProvider, sessionVariablesProvider);
  }

  /**
   * The parameter order follows the LoyaltyPrizesCalculator constructor, with loyalty user
   * information placed before session variables.
   */
  public static LoyaltyPrizesCalculator newInstance(LoyaltyRepository loyaltyRepository,
      ActiveRepository activeRepository, LoyaltyUserInformation loyaltyUserInformation,
      SessionVariables sessionVariables) {
    return new LoyaltyPrizesCalculator(loyaltyRepository, activeRepository, loyaltyUserInformation, sessionVariables);
  }
}
