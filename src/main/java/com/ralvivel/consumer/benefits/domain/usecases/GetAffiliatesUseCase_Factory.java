/*
 * Supplies GetAffiliatesUseCase instances from two providers, one for BenefitsRepository and one
 * for SessionVariables. On each get it pulls one value from each provider and hands both to
 * newInstance.
 */
package com.ralvivel.consumer.benefits.domain.usecases;

import com.ralvivel.consumer.benefits.domain.repositories.BenefitsRepository;
import com.ralvivel.consumer.data.SessionVariables;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetAffiliatesUseCase_Factory implements Factory<GetAffiliatesUseCase> {
  private final Provider<BenefitsRepository> benefitsRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private GetAffiliatesUseCase_Factory(Provider<BenefitsRepository> benefitsRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.benefitsRepositoryProvider = benefitsRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public GetAffiliatesUseCase get() {
    // Java evaluates the arguments left to right, so the repository provider is queried before the
    // session provider. The factory caches no instance, so every call yields a new use case.
    return newInstance(benefitsRepositoryProvider.get(), sessionVariablesProvider.get());
  }

  public static GetAffiliatesUseCase_Factory create(
      Provider<BenefitsRepository> benefitsRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new GetAffiliatesUseCase_Factory(benefitsRepositoryProvider, sessionVariablesProvider);
  }

  public static GetAffiliatesUseCase newInstance(BenefitsRepository benefitsRepository,
      SessionVariables sessionVariables) {
    return new GetAffiliatesUseCase(benefitsRepository, sessionVariables);
  }
}
