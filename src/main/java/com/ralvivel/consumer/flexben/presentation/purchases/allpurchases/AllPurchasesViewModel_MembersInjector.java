/*
 * Sets the repository and analytics fields on an existing AllPurchasesViewModel. injectMembers
 * reads one value from each stored provider and passes it to a public static setter.
 * AllPurchasesViewModel_Factory calls those same setters right after construction, so both paths
 * write the fields the same way.
 */
package com.ralvivel.consumer.flexben.presentation.purchases.allpurchases;

import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AllPurchasesViewModel_MembersInjector implements MembersInjector<AllPurchasesViewModel> {
  private final Provider<FlexbenRepository> repositoryProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  private AllPurchasesViewModel_MembersInjector(Provider<FlexbenRepository> repositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(AllPurchasesViewModel instance) {
    // The repository is assigned before analytics. If the repository provider throws, the
    // analytics field is left untouched.
    injectRepository(instance, repositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static MembersInjector<AllPurchasesViewModel> create(
      Provider<FlexbenRepository> repositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    return new AllPurchasesViewModel_MembersInjector(repositoryProvider, analyticsProvider);
  }

  public static void injectRepository(AllPurchasesViewModel instance,
      FlexbenRepository repository) {
    // This is a direct field write with no null check, so it overwrites any earlier value.
    instance.repository = repository;
  }

  public static void injectAnalytics(AllPurchasesViewModel instance,
      FlexbenAnalytics analytics) {
    instance.analytics = analytics;
  }
}
