/*
 * Fills flexbenRepository and then analytics on an existing BeneficiaryDetailViewModel. It does
 * this either through injectMembers with the stored providers, or through the static setters that
 * BeneficiaryDetailViewModel_Factory calls directly after construction.
 */
package com.ralvivel.consumer.flexben.presentation.family.beneficiaries;

import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BeneficiaryDetailViewModel_MembersInjector implements MembersInjector<BeneficiaryDetailViewModel> {
  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  private BeneficiaryDetailViewModel_MembersInjector(
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(BeneficiaryDetailViewModel instance) {
    // Each call fetches fresh values from both providers and overwrites the fields, so calling
    // injectMembers again replaces the earlier values.
    injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static MembersInjector<BeneficiaryDetailViewModel> create(
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    return new BeneficiaryDetailViewModel_MembersInjector(flexbenRepositoryProvider, analyticsProvider);
  }

  public static void injectFlexbenRepository(BeneficiaryDetailViewModel instance,
      FlexbenRepository flexbenRepository) {
    instance.flexbenRepository = flexbenRepository;
  }

  /**
   * Direct field write: analytics must stay reachable from this package, and the value is stored
   * exactly as given.
   */
  public static void injectAnalytics(BeneficiaryDetailViewModel instance,
      FlexbenAnalytics analytics) {
    instance.analytics = analytics;
  }
}
