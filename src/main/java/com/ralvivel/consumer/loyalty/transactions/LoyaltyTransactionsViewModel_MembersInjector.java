/*
 * Sets the loyaltyRepository field on an already constructed LoyaltyTransactionsViewModel.
 * injectMembers takes the value from the stored provider. The static injectLoyaltyRepository takes
 * a value that is already in hand, and LoyaltyTransactionsViewModel_Factory.get() calls it right
 * after the constructor.
 */
package com.ralvivel.consumer.loyalty.transactions;

import com.ralvivel.shared.loyalty.api.LoyaltyRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LoyaltyTransactionsViewModel_MembersInjector implements MembersInjector<LoyaltyTransactionsViewModel> {
  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  private LoyaltyTransactionsViewModel_MembersInjector(
      Provider<LoyaltyRepository> loyaltyRepositoryProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  public static MembersInjector<LoyaltyTransactionsViewModel> create(
      Provider<LoyaltyRepository> loyaltyRepositoryProvider) {
    return new LoyaltyTransactionsViewModel_MembersInjector(loyaltyRepositoryProvider);
  }

  @Override
  public void injectMembers(LoyaltyTransactionsViewModel instance) {
    injectLoyaltyRepository(instance, loyaltyRepositoryProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null repository would be stored as is. The
   * field must stay visible from this package for the assignment to compile.
   */
  public static void injectLoyaltyRepository(LoyaltyTransactionsViewModel instance,
      LoyaltyRepository loyaltyRepository) {
    instance.loyaltyRepository = loyaltyRepository;
  }
}
