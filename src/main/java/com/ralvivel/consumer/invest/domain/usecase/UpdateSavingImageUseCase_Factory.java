/*
 * Constructs UpdateSavingImageUseCase objects that combine an ActiveRepository with a
 * SavingsRepository. create keeps both providers, and get resolves them in order and passes them
 * to newInstance, which calls the two-argument constructor.
 */
package com.ralvivel.consumer.invest.domain.usecase;

import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.savings.api.SavingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateSavingImageUseCase_Factory implements Factory<UpdateSavingImageUseCase> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<SavingsRepository> savingsRepositoryProvider;

  private UpdateSavingImageUseCase_Factory(Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SavingsRepository> savingsRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.savingsRepositoryProvider = savingsRepositoryProvider;
  }

  @Override
  public UpdateSavingImageUseCase get() {
    // The active repository comes first and the savings repository second, matching the
    // constructor; because the types differ, a swapped order is a compile error rather than a
    // silent mix-up.
    return newInstance(activeRepositoryProvider.get(), savingsRepositoryProvider.get());
  }

  public static UpdateSavingImageUseCase_Factory create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SavingsRepository> savingsRepositoryProvider) {
    return new UpdateSavingImageUseCase_Factory(activeRepositoryProvider, savingsRepositoryProvider);
  }

  /**
   * Bypasses the providers when both repositories already exist.
   */
  public static UpdateSavingImageUseCase newInstance(ActiveRepository activeRepository,
      SavingsRepository savingsRepository) {
    return new UpdateSavingImageUseCase(activeRepository, savingsRepository);
  }
}
