/*
 * Yields GetStoreShopsUseCase instances by pulling a BenefitsRepository from the stored provider
 * on every get and passing it to newInstance, which calls the use case constructor.
 */
package com.ralvivel.consumer.benefits.domain.usecases;

import com.ralvivel.consumer.benefits.domain.repositories.BenefitsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetStoreShopsUseCase_Factory implements Factory<GetStoreShopsUseCase> {
  private final Provider<BenefitsRepository> benefitsRepositoryProvider;

  private GetStoreShopsUseCase_Factory(Provider<BenefitsRepository> benefitsRepositoryProvider) {
    this.benefitsRepositoryProvider = benefitsRepositoryProvider;
  }

  @Override
  public GetStoreShopsUseCase get() {
    // Because the repository is resolved at call time, each use case gets whatever instance the
    // provider supplies at that moment.
    return newInstance(benefitsRepositoryProvider.get());
  }

  public static GetStoreShopsUseCase_Factory create(
      Provider<BenefitsRepository> benefitsRepositoryProvider) {
    return new GetStoreShopsUseCase_Factory(benefitsRepositoryProvider);
  }

  public static GetStoreShopsUseCase newInstance(BenefitsRepository benefitsRepository) {
    return new GetStoreShopsUseCase(benefitsRepository);
  }
}
