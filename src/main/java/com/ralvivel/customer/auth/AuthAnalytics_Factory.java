/*
 * Builds AuthAnalytics for Dagger: get() pulls an AnalyticsTracker from the provider and passes it
 * to newInstance.
 */
package com.ralvivel.customer.auth;

import com.ralvivel.customer.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthAnalytics_Factory implements Factory<AuthAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private AuthAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AuthAnalytics get() {
    return newInstance(trackerProvider.get());
  }

  public static AuthAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new AuthAnalytics_Factory(trackerProvider);
  }

  /**
   * Calls the constructor directly, so each get() yields a new AuthAnalytics rather than a shared
   * one.
   */
  public static AuthAnalytics newInstance(AnalyticsTracker tracker) {
    return new AuthAnalytics(tracker);
  }
}
