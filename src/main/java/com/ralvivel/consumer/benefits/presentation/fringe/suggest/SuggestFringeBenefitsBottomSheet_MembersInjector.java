/*
 * Puts the session variables and analytics objects into an existing
 * SuggestFringeBenefitsBottomSheet. The injector holds the two providers given to create, and
 * injectMembers asks each for one value and hands it to the matching static setter, which writes
 * the field directly.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.suggest;

import com.ralvivel.consumer.benefits.presentation.fringe.FringeAnalytics;
import com.ralvivel.consumer.data.SessionVariables;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SuggestFringeBenefitsBottomSheet_MembersInjector implements MembersInjector<SuggestFringeBenefitsBottomSheet> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<FringeAnalytics> analyticsProvider;

  private SuggestFringeBenefitsBottomSheet_MembersInjector(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<FringeAnalytics> analyticsProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(SuggestFringeBenefitsBottomSheet instance) {
    // Session variables are fetched and stored before analytics, so if the analytics provider
    // fails, the sheet keeps its new session variables.
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static MembersInjector<SuggestFringeBenefitsBottomSheet> create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<FringeAnalytics> analyticsProvider) {
    return new SuggestFringeBenefitsBottomSheet_MembersInjector(sessionVariablesProvider, analyticsProvider);
  }

  public static void injectSessionVariables(SuggestFringeBenefitsBottomSheet instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectAnalytics(SuggestFringeBenefitsBottomSheet instance,
      FringeAnalytics analytics) {
    // Calling this again replaces the earlier value, and the field must be reachable from this
    // package for the write to compile.
    instance.analytics = analytics;
  }
}
