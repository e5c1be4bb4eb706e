/*
 * Supplies SetConfigurationsUseCase instances to Dagger. create stores a SavingsRepository
 * provider, and each get call pulls a repository from it and passes it to newInstance.
 */
package com.ralvivel.consumer.savings.domain.usecase;

import com.ralvivel.shared.savings.api.SavingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SetConfigurationsUseCase_Factory implements Factory<SetConfigurationsUseCase> {
  private final Provider<SavingsRepository> savingsRepositoryProvider;

  private SetConfigurationsUseCase_Factory(
      Provider<SavingsRepository> savingsRepositoryProvider) {
    this.savingsRepositoryProvider = savingsRepositoryProvider;
  }

  @Override
  public SetConfigurationsUseCase get() {
    // A new use case is built on every call; whether repositories are shared depends on the
    // provider's scoping.
    return newInstance(savingsRepositoryProvider.get());
  }

  public static SetConfigurationsUseCase_Factory create(
      Provider<SavingsRepository> savingsRepositoryProvider) {
    return new SetConfigurationsUseCase_Factory(savingsRepositoryProvider);
  }

  /**
   * Static, so a caller already holding a repository can build the use case without a provider.
   */
  public static SetConfigurationsUseCase newInstance(SavingsRepository savingsRepository) {
    return new SetConfigurationsUseCase(savingsRepository);
  }
}
