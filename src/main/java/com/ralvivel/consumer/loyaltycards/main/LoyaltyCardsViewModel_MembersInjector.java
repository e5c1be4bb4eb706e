/*
 * Sets the LoyaltyCardDao and ActiveRepository fields of a LoyaltyCardsViewModel from two Dagger
 * providers: create stores the providers, and injectMembers takes one value from each and writes
 * it through the matching static inject method.
 */
package com.ralvivel.consumer.loyaltycards.main;

import com.ralvivel.commons.db.dao.LoyaltyCardDao;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class LoyaltyCardsViewModel_MembersInjector implements MembersInjector<LoyaltyCardsViewModel> {
  private final Provider<LoyaltyCardDao> loyaltyCardDaoProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private LoyaltyCardsViewModel_MembersInjector(Provider<LoyaltyCardDao> loyaltyCardDaoProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    this.loyaltyCardDaoProvider = loyaltyCardDaoProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  @Override
  public void injectMembers(LoyaltyCardsViewModel instance) {
    // The DAO is fetched and stored before the repository; if the repository provider throws, the
    // DAO field stays set.
    injectLoyaltyCardDao(instance, loyaltyCardDaoProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
  }

  public static MembersInjector<LoyaltyCardsViewModel> create(
      Provider<LoyaltyCardDao> loyaltyCardDaoProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new LoyaltyCardsViewModel_MembersInjector(loyaltyCardDaoProvider, activeRepositoryProvider);
  }

  // Plain field assignment with no null check; it needs the field to be reachable from this
  // package.
  public static void injectLoyaltyCardDao(LoyaltyCardsViewModel instance,
      LoyaltyCardDao loyaltyCardDao) {
    instance.loyaltyCardDao = loyaltyCardDao;
  }

  public static void injectActiveRepository(LoyaltyCardsViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }
}
