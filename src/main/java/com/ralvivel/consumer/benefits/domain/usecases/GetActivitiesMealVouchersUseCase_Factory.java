/*
 * Builds GetActivitiesMealVouchersUseCase objects for Dagger. create wraps a BenefitsRepository
 * provider, and each get call asks that provider for a repository and passes it to newInstance,
 * which runs the use case constructor.
 */
package com.ralvivel.consumer.benefits.domain.usecases;

import com.ralvivel.consumer.benefits.domain.repositories.BenefitsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetActivitiesMealVouchersUseCase_Factory implements Factory<GetActivitiesMealVouchersUseCase> {
  /**
   * The factory keeps this for its whole life and reads it on every get, so the repository is
   * resolved when a use case is built, not when the factory is created.
   */
  private final Provider<BenefitsRepository> benefitsRepositoryProvider;

  private GetActivitiesMealVouchersUseCase_Factory(
      Provider<BenefitsRepository> benefitsRepositoryProvider) {
    this.benefitsRepositoryProvider = benefitsRepositoryProvider;
  }

  @Override
  public GetActivitiesMealVouchersUseCase get() {
    return newInstance(benefitsRepositoryProvider.get());
  }

  public static GetActivitiesMealVouchersUseCase_Factory create(
      Provider<BenefitsRepository> benefitsRepositoryProvider) {
    return new GetActivitiesMealVouchersUseCase_Factory(benefitsRepositoryProvider);
  }

  public static GetActivitiesMealVouchersUseCase newInstance(
      BenefitsRepository benefitsRepository) {
    return new GetActivitiesMealVouchersUseCase(benefitsRepository);
  }
}
