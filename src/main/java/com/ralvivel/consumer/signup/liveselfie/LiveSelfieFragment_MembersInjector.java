/*
 * Sets three fields of a LiveSelfieFragment from Dagger providers: analytics, registration
 * variables and the Junction. create is the only path to the constructor. injectMembers pulls one
 * value from each provider, in that order, and stores it through the static setter of the same
 * name, which a caller may also use on its own.
 */
package com.ralvivel.consumer.signup.liveselfie;

import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.consumer.signup.SignupAnalytics;
import com.ralvivel.customer.appbase.RegistrationVariables;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LiveSelfieFragment_MembersInjector implements MembersInjector<LiveSelfieFragment> {
  private final Provider<SignupAnalytics> analyticsProvider;

  private final Provider<RegistrationVariables> registrationVariablesProvider;

  private final Provider<Junction> junctionProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until injectMembers runs.
   */
  private LiveSelfieFragment_MembersInjector(
      Provider<SignupAnalytics> analyticsProvider,
      Provider<RegistrationVariables> registrationVariablesProvider,
      Provider<Junction> junctionProvider) {
    this.analyticsProvider = analyticsProvider;
    this.registrationVariablesProvider = registrationVariablesProvider;
    this.junctionProvider = junctionProvider;
  }

  public static MembersInjector<LiveSelfieFragment> create(
      Provider<SignupAnalytics> analyticsProvider,
      Provider<RegistrationVariables> registrationVariablesProvider,
      Provider<Junction> junctionProvider) {
    return new LiveSelfieFragment_MembersInjector(analyticsProvider, registrationVariablesProvider, junctionProvider);
  }

  @Override
  public void injectMembers(LiveSelfieFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectRegistrationVariables(instance, registrationVariablesProvider.get());
    // Last in the sequence, so junction stays unset if an earlier get throws.
    injectJunction(instance, junctionProvider.get());
  }

  public static void injectAnalytics(LiveSelfieFragment instance, SignupAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectRegistrationVariables(LiveSelfieFragment instance, RegistrationVariables registrationVariables) {
    instance.registrationVariables = registrationVariables;
  }

  public static void injectJunction(LiveSelfieFragment instance, Junction junction) {
    // Plain assignment that replaces any junction already on the instance.
    instance.junction = junction;
  }
}
