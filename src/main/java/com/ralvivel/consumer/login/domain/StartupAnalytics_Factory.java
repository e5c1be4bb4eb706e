/*
 * Dagger factory that builds a new StartupAnalytics on every get call from the AnalyticsTracker
 * its provider yields at that moment. Alternatively, newInstance builds one straight from a
 * tracker already in hand.
 */
package com.ralvivel.consumer.login.domain;

import com.ralvivel.customer.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StartupAnalytics_Factory implements Factory<StartupAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private StartupAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public StartupAnalytics get() {
    return newInstance(trackerProvider.get());
  }

  public static StartupAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new StartupAnalytics_Factory(trackerProvider);
  }

  public static StartupAnalytics newInstance(AnalyticsTracker tracker) {
    return new StartupAnalytics(tracker);
  }
}
