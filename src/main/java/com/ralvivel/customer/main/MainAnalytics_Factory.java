/*
 * Builds MainAnalytics from an AnalyticsTracker. get takes one tracker from the stored provider
 * and passes it through newInstance, which callers can also use directly with a tracker they
 * already hold.
 */
package com.ralvivel.customer.main;

import com.ralvivel.customer.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainAnalytics_Factory implements Factory<MainAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private MainAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public MainAnalytics get() {
    // Each call yields a new MainAnalytics.
    return newInstance(trackerProvider.get());
  }

  public static MainAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new MainAnalytics_Factory(trackerProvider);
  }

  public static MainAnalytics newInstance(AnalyticsTracker tracker) {
    return new MainAnalytics(tracker);
  }
}
