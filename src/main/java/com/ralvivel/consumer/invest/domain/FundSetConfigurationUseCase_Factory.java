/*
 * Supplies FundSetConfigurationUseCase instances for Dagger: create stores a provider of
 * InvestRepository, and each get call pulls a repository from it and passes it to newInstance,
 * which calls the constructor.
 */
package com.ralvivel.consumer.invest.domain;

import com.ralvivel.consumer.shared.invest.api.InvestRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FundSetConfigurationUseCase_Factory implements Factory<FundSetConfigurationUseCase> {
  private final Provider<InvestRepository> investmentRepositoryProvider;

  private FundSetConfigurationUseCase_Factory(
      Provider<InvestRepository> investmentRepositoryProvider) {
    this.investmentRepositoryProvider = investmentRepositoryProvider;
  }

  @Override
  public FundSetConfigurationUseCase get() {
    // A fresh use case is built on every call, and the repository is fetched from the provider
    // each time; nothing is cached at this level.
    return newInstance(investmentRepositoryProvider.get());
  }

  public static FundSetConfigurationUseCase_Factory create(
      Provider<InvestRepository> investmentRepositoryProvider) {
    return new FundSetConfigurationUseCase_Factory(investmentRepositoryProvider);
  }

  public static FundSetConfigurationUseCase newInstance(InvestRepository investmentRepository) {
    return new FundSetConfigurationUseCase(investmentRepository);
  }
}
