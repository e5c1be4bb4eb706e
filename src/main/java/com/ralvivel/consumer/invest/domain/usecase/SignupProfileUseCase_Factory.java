/*
 * Builds SignupProfileUseCase objects backed by an InvestRepository. It follows the same create,
 * get and newInstance sequence as the other use case factories.
 */
package com.ralvivel.consumer.invest.domain.usecase;

import com.ralvivel.consumer.shared.invest.api.InvestRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SignupProfileUseCase_Factory implements Factory<SignupProfileUseCase> {
  private final Provider<InvestRepository> investRepositoryProvider;

  private SignupProfileUseCase_Factory(Provider<InvestRepository> investRepositoryProvider) {
    this.investRepositoryProvider = investRepositoryProvider;
  }

  @Override
  public SignupProfileUseCase get() {
    // Resolves the repository on each call and returns a distinct use case every time.
    return newInstance(investRepositoryProvider.get());
  }

  public static SignupProfileUseCase_Factory create(
      Provider<InvestRepository> investRepositoryProvider) {
    return new SignupProfileUseCase_Factory(investRepositoryProvider);
  }

  public static SignupProfileUseCase newInstance(InvestRepository investRepository) {
    return new SignupProfileUseCase(investRepository);
  }
}
