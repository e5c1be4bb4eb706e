/*
 * Gives a LoyaltyRefreshWorker its loyaltyRepository field after construction. injectMembers
 * fetches one repository from the stored provider and assigns it through the static setter, which
 * callers can also call directly.
 */
package com.ralvivel.customer.workers;

import com.ralvivel.shared.loyalty.api.LoyaltyRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LoyaltyRefreshWorker_MembersInjector implements MembersInjector<LoyaltyRefreshWorker> {
    private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

    private LoyaltyRefreshWorker_MembersInjector(Provider<LoyaltyRepository> loyaltyRepositoryProvider) {
        this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    }

    @Override
    public void injectMembers(LoyaltyRefreshWorker instance) {
        // Calls get on every injection, so two workers share a repository only if the provider
        // returns the same one.
        injectLoyaltyRepository(instance, this.loyaltyRepositoryProvider.get());
    }

    public static MembersInjector<LoyaltyRefreshWorker> create(Provider<LoyaltyRepository> loyaltyRepositoryProvider) {
        return new LoyaltyRefreshWorker_MembersInjector(loyaltyRepositoryProvider);
    }

    public static void injectLoyaltyRepository(LoyaltyRefreshWorker instance, LoyaltyRepository loyaltyRepository) {
        instance.loyaltyRepository = loyaltyRepository;
    }
}
