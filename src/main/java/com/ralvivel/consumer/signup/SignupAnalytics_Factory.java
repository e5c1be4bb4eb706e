/*
 * Builds SignupAnalytics for Dagger: create wraps a tracker provider, and each get asks that
 * provider for an AnalyticsTracker and passes it to newInstance.
 */
package com.ralvivel.consumer.signup;

import com.ralvivel.customer.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SignupAnalytics_Factory implements Factory<SignupAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  /**
   * Private, so instances come only through create.
   */
  private SignupAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SignupAnalytics get() {
    // Each call asks the provider again, so tracker sharing follows the provider's scoping.
    return newInstance(trackerProvider.get());
  }

  public static SignupAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new SignupAnalytics_Factory(trackerProvider);
  }

  /**
   * Takes a ready tracker, skipping any provider.
   */
  public static SignupAnalytics newInstance(AnalyticsTracker tracker) {
    return new SignupAnalytics(tracker);
  }
}
