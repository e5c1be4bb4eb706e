/*
 * Builds CreateSavingConfigurationUseCase objects from an InvestRepository provider. create wraps
 * the provider once, and get is then called each time a use case is needed. newInstance is the
 * shared construction step and can also be called directly with a ready repository.
 */
package com.ralvivel.consumer.invest.domain.usecase;

import com.ralvivel.consumer.shared.invest.api.InvestRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateSavingConfigurationUseCase_Factory implements Factory<CreateSavingConfigurationUseCase> {
  private final Provider<InvestRepository> investRepositoryProvider;

  private CreateSavingConfigurationUseCase_Factory(
      Provider<InvestRepository> investRepositoryProvider) {
    this.investRepositoryProvider = investRepositoryProvider;
  }

  @Override
  public CreateSavingConfigurationUseCase get() {
    // Resolves the repository on every call and returns a new use case object each time.
    return newInstance(investRepositoryProvider.get());
  }

  public static CreateSavingConfigurationUseCase_Factory create(
      Provider<InvestRepository> investRepositoryProvider) {
    return new CreateSavingConfigurationUseCase_Factory(investRepositoryProvider);
  }

  public static CreateSavingConfigurationUseCase newInstance(InvestRepository investRepository) {
    return new CreateSavingConfigurationUseCase(investRepository);
  }
}
