/*
 * Supplies FringeAnalytics objects to Dagger: create wraps a provider of AnalyticsTracker, and
 * each get call takes a tracker from that provider and passes it to newInstance, which calls the
 * FringeAnalytics constructor.
 */
package com.ralvivel.consumer.benefits.presentation.fringe;

import com.ralvivel.customer.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FringeAnalytics_Factory implements Factory<FringeAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private FringeAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public FringeAnalytics get() {
    // Each call builds a new FringeAnalytics; the tracker provider alone decides whether the
    // tracker is shared.
    return newInstance(trackerProvider.get());
  }

  public static FringeAnalytics_Factory create(
      Provider<AnalyticsTracker> trackerProvider) {
    return new FringeAnalytics_Factory(trackerProvider);
  }

  public static FringeAnalytics newInstance(AnalyticsTracker tracker) {
    return new FringeAnalytics(tracker);
  }
}
