/*
 * Creates GetBenefitTotalAmountUseCase objects from an ActiveRepository provider. create stores
 * the provider, and get reads a repository from it and calls newInstance, which invokes the
 * constructor.
 */
package com.ralvivel.consumer.benefits.domain.usecases;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetBenefitTotalAmountUseCase_Factory implements Factory<GetBenefitTotalAmountUseCase> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private GetBenefitTotalAmountUseCase_Factory(
      Provider<ActiveRepository> activeRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  @Override
  public GetBenefitTotalAmountUseCase get() {
    // No instance is cached here, so two get calls return two distinct use case objects.
    return newInstance(activeRepositoryProvider.get());
  }

  public static GetBenefitTotalAmountUseCase_Factory create(
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new GetBenefitTotalAmountUseCase_Factory(activeRepositoryProvider);
  }

  public static GetBenefitTotalAmountUseCase newInstance(ActiveRepository activeRepository) {
    return new GetBenefitTotalAmountUseCase(activeRepository);
  }
}
