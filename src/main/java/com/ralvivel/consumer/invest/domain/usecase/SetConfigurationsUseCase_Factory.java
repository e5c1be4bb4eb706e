/*
 * Provides SetConfigurationsUseCase objects from an InvestRepository provider. create wraps the
 * provider, and get resolves it and builds a new use case through newInstance.
 */
package com.ralvivel.consumer.invest.domain.usecase;

import com.ralvivel.consumer.shared.invest.api.InvestRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SetConfigurationsUseCase_Factory implements Factory<SetConfigurationsUseCase> {
  private final Provider<InvestRepository> investRepositoryProvider;

  private SetConfigurationsUseCase_Factory(Provider<InvestRepository> investRepositoryProvider) {
    this.investRepositoryProvider = investRepositoryProvider;
  }

  @Override
  public SetConfigurationsUseCase get() {
    return newInstance(investRepositoryProvider.get());
  }

  public static SetConfigurationsUseCase_Factory create(
      Provider<InvestRepository> investRepositoryProvider) {
    return new SetConfigurationsUseCase_Factory(investRepositoryProvider);
  }

  /**
   * Direct construction entry point; the repository is handed to the constructor as given, with no
   * null check here.
   */
  public static SetConfigurationsUseCase newInstance(InvestRepository investRepository) {
    return new SetConfigurationsUseCase(investRepository);
  }
}
