/*
 * Assigns flexbenRepository, repository and analytics, in that order, on an existing
 * FamilyBeneficiariesViewModel. It does so either through injectMembers with the stored providers,
 * or through the static setters that the view model's factory calls directly.
 */
package com.ralvivel.consumer.flexben.presentation.family.beneficiaries;

import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FamilyBeneficiariesViewModel_MembersInjector implements MembersInjector<FamilyBeneficiariesViewModel> {
  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  /**
   * Keeps the three providers without calling them; a value is fetched from each on every
   * injectMembers call.
   */
  private FamilyBeneficiariesViewModel_MembersInjector(
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(FamilyBeneficiariesViewModel instance) {
    // The order matches the factory's get(), so both paths yield the same fields. A throwing
    // provider leaves the later fields untouched.
    injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static MembersInjector<FamilyBeneficiariesViewModel> create(
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    return new FamilyBeneficiariesViewModel_MembersInjector(flexbenRepositoryProvider, repositoryProvider, analyticsProvider);
  }

  public static void injectFlexbenRepository(FamilyBeneficiariesViewModel instance,
      FlexbenRepository flexbenRepository) {
    instance.flexbenRepository = flexbenRepository;
  }

  /**
   * Writes the ActiveRepository straight into the repository field, which must therefore be
   * visible to this package; the value is stored as given.
   */
  public static void injectRepository(FamilyBeneficiariesViewModel instance,
      ActiveRepository repository) {
    instance.repository = repository;
  }

  public static void injectAnalytics(FamilyBeneficiariesViewModel instance,
      FlexbenAnalytics analytics) {
    instance.analytics = analytics;
  }
}
