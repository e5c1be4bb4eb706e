/*
 * Sets the session-variable and analytics fields of an UnderageWaitingApprovalViewModel from two
 * providers kept since create. Each injectMembers call reads one value from each provider, session
 * variables first, and hands it to the matching static setter. Either setter may also be called
 * alone.
 */
package com.ralvivel.consumer.signup.underage.waiting;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.underage.UnderageAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UnderageWaitingApprovalViewModel_MembersInjector implements MembersInjector<UnderageWaitingApprovalViewModel> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<UnderageAnalytics> analyticsProvider;

  private UnderageWaitingApprovalViewModel_MembersInjector(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UnderageAnalytics> analyticsProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Both values are fetched only at injection time. Re-injecting the same instance overwrites both
   * fields with whatever the providers return then.
   */
  @Override
  public void injectMembers(UnderageWaitingApprovalViewModel instance) {
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static MembersInjector<UnderageWaitingApprovalViewModel> create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UnderageAnalytics> analyticsProvider) {
    return new UnderageWaitingApprovalViewModel_MembersInjector(sessionVariablesProvider, analyticsProvider);
  }

  public static void injectSessionVariables(UnderageWaitingApprovalViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectAnalytics(UnderageWaitingApprovalViewModel instance,
      UnderageAnalytics analytics) {
    instance.analytics = analytics;
  }
}
