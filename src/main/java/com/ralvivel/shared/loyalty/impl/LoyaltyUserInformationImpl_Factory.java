/*
 * Wires LoyaltyUserInformationImpl to a LoyaltyRepository: get resolves the repository from its
 * provider on each call and passes it to newInstance.
 */
package com.ralvivel.shared.loyalty.impl;

import com.ralvivel.shared.loyalty.api.LoyaltyRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoyaltyUserInformationImpl_Factory implements Factory<LoyaltyUserInformationImpl> {
  /**
   * Typed as the LoyaltyRepository interface rather than an implementation, so the object injected
   * depends on how the graph binds that interface.
   */
  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  private LoyaltyUserInformationImpl_Factory(
      Provider<LoyaltyRepository> loyaltyRepositoryProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  @Override
  public LoyaltyUserInformationImpl get() {
    return newInstance(loyaltyRepositoryProvider.get());
  }

  public static LoyaltyUserInformationImpl_Factory create(
      Provider<LoyaltyRepository> loyaltyRepositoryProvider) {
    return new LoyaltyUserInformationImpl_Factory(loyaltyRepositoryProvider);
  }

  public static LoyaltyUserInformationImpl newInstance(LoyaltyRepository loyaltyRepository) {
    return new LoyaltyUserInformationImpl(loyaltyRepository);
  }
}
