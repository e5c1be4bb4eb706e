/*
 * Sets the sessionVariables field of an existing SavingsRepositoryImpl. injectMembers takes the
 * value from the stored provider, while the static injectSessionVariables takes a given value and
 * is also called by the factory.
 */
package com.ralvivel.shared.savings.impl;

import com.ralvivel.consumer.data.SessionVariables;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SavingsRepositoryImpl_MembersInjector implements MembersInjector<SavingsRepositoryImpl> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private SavingsRepositoryImpl_MembersInjector(
      Provider<SessionVariables> sessionVariablesProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public void injectMembers(SavingsRepositoryImpl instance) {
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  public static MembersInjector<SavingsRepositoryImpl> create(
      Provider<SessionVariables> sessionVariablesProvider) {
    return new SavingsRepositoryImpl_MembersInjector(sessionVariablesProvider);
  }

  public static void injectSessionVariables(SavingsRepositoryImpl instance,
      SessionVariables sessionVariables) {
    // This is a plain field assignment, so the field must be reachable from this package, and a
    // second call simply overwrites the earlier value.
    instance.sessionVariables = sessionVariables;
  }
}
