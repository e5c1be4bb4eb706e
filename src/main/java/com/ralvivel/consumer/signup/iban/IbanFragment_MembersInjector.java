/*
 * Supplies an IbanFragment with a Junction, SessionVariables and SignupAnalytics. create keeps the
 * three providers. injectMembers takes one value from each, junction first and analytics last, and
 * passes each to the static setter for that field.
 */
package com.ralvivel.consumer.signup.iban;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.consumer.signup.SignupAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class IbanFragment_MembersInjector implements MembersInjector<IbanFragment> {
  private final Provider<Junction> junctionProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<SignupAnalytics> analyticsProvider;

  /**
   * Private, so only create builds the injector, and the providers are not called at this point.
   */
  private IbanFragment_MembersInjector(
      Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SignupAnalytics> analyticsProvider) {
    this.junctionProvider = junctionProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<IbanFragment> create(
      Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SignupAnalytics> analyticsProvider) {
    return new IbanFragment_MembersInjector(junctionProvider, sessionVariablesProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(IbanFragment instance) {
    // If the junction provider throws, neither sessionVariables nor analytics is assigned, because
    // the remaining gets never run.
    injectJunction(instance, junctionProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Each setter writes one field directly with no check, so any value, null included, replaces
   * what the fragment held.
   */
  public static void injectJunction(IbanFragment instance, Junction junction) {
    instance.junction = junction;
  }

  public static void injectSessionVariables(IbanFragment instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectAnalytics(IbanFragment instance, SignupAnalytics analytics) {
    instance.analytics = analytics;
  }
}
