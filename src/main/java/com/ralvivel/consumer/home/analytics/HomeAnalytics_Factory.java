/*
 * Builds HomeAnalytics instances for the dependency graph: create wraps a provider of
 * AnalyticsTracker, and each get call pulls one tracker from it and passes it to newInstance,
 * which calls the HomeAnalytics constructor.
 */
package com.ralvivel.consumer.home.analytics;

import com.ralvivel.customer.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeAnalytics_Factory implements Factory<HomeAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private HomeAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public HomeAnalytics get() {
    return newInstance(trackerProvider.get());
  }

  public static HomeAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new HomeAnalytics_Factory(trackerProvider);
  }

  public static HomeAnalytics newInstance(AnalyticsTracker tracker) {
    return new HomeAnalytics(tracker);
  }
}
