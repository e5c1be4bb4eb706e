/*
 * Sets the sessionVariables field of an existing InvestRepositoryImpl. injectMembers reads the
 * provider once per call and delegates to the static injectSessionVariables.
 * InvestRepositoryImpl_Factory also calls that method directly after construction, so both paths
 * write the field the same way.
 */
package com.ralvivel.shared.invest.impl;

import com.ralvivel.consumer.data.SessionVariables;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InvestRepositoryImpl_MembersInjector implements MembersInjector<InvestRepositoryImpl> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private InvestRepositoryImpl_MembersInjector(
      Provider<SessionVariables> sessionVariablesProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public void injectMembers(InvestRepositoryImpl instance) {
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  public static MembersInjector<InvestRepositoryImpl> create(
      Provider<SessionVariables> sessionVariablesProvider) {
    return new InvestRepositoryImpl_MembersInjector(sessionVariablesProvider);
  }

  public static void injectSessionVariables(InvestRepositoryImpl instance,
      SessionVariables sessionVariables) {
    // Direct field write; calling this again replaces the earlier value.
    instance.sessionVariables = sessionVariables;
  }
}
