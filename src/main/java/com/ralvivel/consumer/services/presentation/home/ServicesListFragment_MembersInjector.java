/*
 * Sets the three injected fields of a ServicesListFragment from their providers. create only
 * stores the providers, and injectMembers calls get on each in a fixed order, passing the result
 * to a static method that assigns one field. The static methods can also be called alone to set a
 * single field with no provider, and because they assign directly the fields cannot be private.
 */
package com.ralvivel.consumer.services.presentation.home;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.consumer.services.ServicesAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ServicesListFragment_MembersInjector implements MembersInjector<ServicesListFragment> {
  private final Provider<ServicesAnalytics> analyticsProvider;

  private final Provider<Junction> junctionProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  /**
   * Private, so create is the only way to build one; the three provider types differ, so a
   * misordered call fails to compile.
   */
  private ServicesListFragment_MembersInjector(
      Provider<ServicesAnalytics> analyticsProvider,
      Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.junctionProvider = junctionProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  public static MembersInjector<ServicesListFragment> create(
      Provider<ServicesAnalytics> analyticsProvider,
      Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new ServicesListFragment_MembersInjector(analyticsProvider, junctionProvider, sessionVariablesProvider);
  }

  @Override
  public void injectMembers(ServicesListFragment instance) {
    // Each call asks the providers again; whether the same objects come back depends on how each
    // provider is bound.
    injectAnalytics(instance, analyticsProvider.get());
    injectJunction(instance, junctionProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  public static void injectAnalytics(ServicesListFragment instance, ServicesAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectJunction(ServicesListFragment instance, Junction junction) {
    instance.junction = junction;
  }

  public static void injectSessionVariables(ServicesListFragment instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
