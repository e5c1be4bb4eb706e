/*
 * Builds CreateBudgetStateUseCase objects for Dagger. create wraps a SessionVariables provider,
 * and each get() call asks that provider for a value and passes it to newInstance, which calls the
 * constructor.
 */
package com.ralvivel.consumer.accounts.domain.usecase;

import com.ralvivel.consumer.data.SessionVariables;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateBudgetStateUseCase_Factory implements Factory<CreateBudgetStateUseCase> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private CreateBudgetStateUseCase_Factory(Provider<SessionVariables> sessionVariablesProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public CreateBudgetStateUseCase get() {
    // A new use case is built on every call, and nothing is cached here.
    return newInstance(sessionVariablesProvider.get());
  }

  public static CreateBudgetStateUseCase_Factory create(
      Provider<SessionVariables> sessionVariablesProvider) {
    return new CreateBudgetStateUseCase_Factory(sessionVariablesProvider);
  }

  public static CreateBudgetStateUseCase newInstance(SessionVariables sessionVariables) {
    return new CreateBudgetStateUseCase(sessionVariables);
  }
}
