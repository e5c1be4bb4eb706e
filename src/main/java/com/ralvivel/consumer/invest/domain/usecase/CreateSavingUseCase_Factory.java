/*
 * Builds CreateSavingUseCase objects from a SavingsRepository provider. create stores the
 * provider, and get resolves it and passes it to newInstance, which calls the constructor.
 */
package com.ralvivel.consumer.invest.domain.usecase;

import com.ralvivel.shared.savings.api.SavingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateSavingUseCase_Factory implements Factory<CreateSavingUseCase> {
  private final Provider<SavingsRepository> savingsRepositoryProvider;

  private CreateSavingUseCase_Factory(Provider<SavingsRepository> savingsRepositoryProvider) {
    this.savingsRepositoryProvider = savingsRepositoryProvider;
  }

  @Override
  public CreateSavingUseCase get() {
    // Each call builds a new use case; whether the repository object is shared depends on how its
    // provider was bound.
    return newInstance(savingsRepositoryProvider.get());
  }

  public static CreateSavingUseCase_Factory create(
      Provider<SavingsRepository> savingsRepositoryProvider) {
    return new CreateSavingUseCase_Factory(savingsRepositoryProvider);
  }

  public static CreateSavingUseCase newInstance(SavingsRepository savingsRepository) {
    return new CreateSavingUseCase(savingsRepository);
  }
}
