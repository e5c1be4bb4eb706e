/*
 * Builds a new HasValidIbanUseCaseImpl for Dagger on each get(), taking one SessionVariables value
 * from its provider for each use case.
 */
package com.ralvivel.shared.profile.impl.usecase;

import com.ralvivel.consumer.data.SessionVariables;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HasValidIbanUseCaseImpl_Factory implements Factory<HasValidIbanUseCaseImpl> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private HasValidIbanUseCaseImpl_Factory(Provider<SessionVariables> sessionVariablesProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public HasValidIbanUseCaseImpl get() {
    // SessionVariables is resolved here rather than in create(), so the factory can be built
    // before that value exists.
    return newInstance(sessionVariablesProvider.get());
  }

  public static HasValidIbanUseCaseImpl_Factory create(
      Provider<SessionVariables> sessionVariablesProvider) {
    return new HasValidIbanUseCaseImpl_Factory(sessionVariablesProvider);
  }

  public static HasValidIbanUseCaseImpl newInstance(SessionVariables sessionVariables) {
    return new HasValidIbanUseCaseImpl(sessionVariables);
  }
}
