/*
 * Builds GetMealVouchersTotalAmountUseCase objects by drawing an ActiveRepository from the
 * provider passed to create and handing it to newInstance on each get call.
 */
package com.ralvivel.consumer.benefits.domain.usecases;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetMealVouchersTotalAmountUseCase_Factory implements Factory<GetMealVouchersTotalAmountUseCase> {
  /**
   * The field is final and set once in the constructor. The factory has no other state, so it can
   * serve repeated get calls with no setup between them.
   */
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private GetMealVouchersTotalAmountUseCase_Factory(
      Provider<ActiveRepository> activeRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  @Override
  public GetMealVouchersTotalAmountUseCase get() {
    return newInstance(activeRepositoryProvider.get());
  }

  public static GetMealVouchersTotalAmountUseCase_Factory create(
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new GetMealVouchersTotalAmountUseCase_Factory(activeRepositoryProvider);
  }

  public static GetMealVouchersTotalAmountUseCase newInstance(
      ActiveRepository activeRepository) {
    return new GetMealVouchersTotalAmountUseCase(activeRepository);
  }
}
