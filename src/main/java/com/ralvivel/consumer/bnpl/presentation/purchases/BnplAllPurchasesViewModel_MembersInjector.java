/*
 * Fills the bnplRepository and bnplAnalytics fields of an already-built BnplAllPurchasesViewModel
 * using Dagger providers. create stores the two providers. injectMembers asks each provider for a
 * value and passes it to the matching static inject method, which writes the field. Those static
 * methods can also be called on their own to set a single field without any provider.
 */
package com.ralvivel.consumer.bnpl.presentation.purchases;

import com.ralvivel.bnpl.api.BnplAnalytics;
import com.ralvivel.bnpl.api.BnplRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BnplAllPurchasesViewModel_MembersInjector implements MembersInjector<BnplAllPurchasesViewModel> {
  private final Provider<BnplRepository> bnplRepositoryProvider;

  private final Provider<BnplAnalytics> bnplAnalyticsProvider;

  private BnplAllPurchasesViewModel_MembersInjector(Provider<BnplRepository> bnplRepositoryProvider,
      Provider<BnplAnalytics> bnplAnalyticsProvider) {
    this.bnplRepositoryProvider = bnplRepositoryProvider;
    this.bnplAnalyticsProvider = bnplAnalyticsProvider;
  }

  @Override
  public void injectMembers(BnplAllPurchasesViewModel instance) {
    // The repository is set before the analytics. Each injectMembers call asks both providers
    // again, so every instance gets whatever the providers return at that moment.
    injectBnplRepository(instance, bnplRepositoryProvider.get());
    injectBnplAnalytics(instance, bnplAnalyticsProvider.get());
  }

  public static MembersInjector<BnplAllPurchasesViewModel> create(
      Provider<BnplRepository> bnplRepositoryProvider, Provider<BnplAnalytics> bnplAnalyticsProvider) {
    return new BnplAllPurchasesViewModel_MembersInjector(bnplRepositoryProvider, bnplAnalyticsProvider);
  }

  public static void injectBnplRepository(BnplAllPurchasesViewModel instance,
      BnplRepository bnplRepository) {
    // Assigns the field directly, so the field cannot be private to the view model. The value is
    // stored as given, with no null check.
    instance.bnplRepository = bnplRepository;
  }

  public static void injectBnplAnalytics(BnplAllPurchasesViewModel instance,
      BnplAnalytics bnplAnalytics) {
    instance.bnplAnalytics = bnplAnalytics;
  }
}
