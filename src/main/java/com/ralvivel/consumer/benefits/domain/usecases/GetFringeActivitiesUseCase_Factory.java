/*
 * Supplies GetFringeActivitiesUseCase instances. The BenefitsRepository provider given to create
 * is consulted on each get, and the result goes to newInstance for construction.
 */
package com.ralvivel.consumer.benefits.domain.usecases;

import com.ralvivel.consumer.benefits.domain.repositories.BenefitsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetFringeActivitiesUseCase_Factory implements Factory<GetFringeActivitiesUseCase> {
  private final Provider<BenefitsRepository> benefitsRepositoryProvider;

  private GetFringeActivitiesUseCase_Factory(
      Provider<BenefitsRepository> benefitsRepositoryProvider) {
    this.benefitsRepositoryProvider = benefitsRepositoryProvider;
  }

  @Override
  public GetFringeActivitiesUseCase get() {
    return newInstance(benefitsRepositoryProvider.get());
  }

  public static GetFringeActivitiesUseCase_Factory create(
      Provider<BenefitsRepository> benefitsRepositoryProvider) {
    return new GetFringeActivitiesUseCase_Factory(benefitsRepositoryProvider);
  }

  /**
   * This method is static and takes no provider, so code that already holds a BenefitsRepository
   * can build the use case directly and skip the provider lookup.
   */
  public static GetFringeActivitiesUseCase newInstance(BenefitsRepository benefitsRepository) {
    return new GetFringeActivitiesUseCase(benefitsRepository);
  }
}
