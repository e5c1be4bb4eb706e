/*
 * Sets the loyaltyRepository field on an existing LoyaltyTutorialBottomSheetViewModel. create
 * wraps one provider. Each injectMembers call reads that provider once and assigns the result
 * through the static injectLoyaltyRepository.
 */
package com.ralvivel.consumer.loyalty.ui.tutorial;

import com.ralvivel.shared.loyalty.api.LoyaltyRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoyaltyTutorialBottomSheetViewModel_MembersInjector implements MembersInjector<LoyaltyTutorialBottomSheetViewModel> {
  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  private LoyaltyTutorialBottomSheetViewModel_MembersInjector(
      Provider<LoyaltyRepository> loyaltyRepositoryProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  public static MembersInjector<LoyaltyTutorialBottomSheetViewModel> create(
      Provider<LoyaltyRepository> loyaltyRepositoryProvider) {
    return new LoyaltyTutorialBottomSheetViewModel_MembersInjector(loyaltyRepositoryProvider);
  }

  @Override
  public void injectMembers(LoyaltyTutorialBottomSheetViewModel instance) {
    // Calling this again on the same instance overwrites the field with the provider's current
    // value.
    injectLoyaltyRepository(instance, loyaltyRepositoryProvider.get());
  }

  // This is a direct field write, so loyaltyRepository must stay visible to this package.
  public static void injectLoyaltyRepository(LoyaltyTutorialBottomSheetViewModel instance,
      LoyaltyRepository loyaltyRepository) {
    instance.loyaltyRepository = loyaltyRepository;
  }
}
