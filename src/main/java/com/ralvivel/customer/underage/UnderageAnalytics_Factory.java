/*
 * Creates UnderageAnalytics objects from an AnalyticsTracker provider. get fetches a tracker and
 * passes it to newInstance, which calls the constructor, so each get yields a new
 * UnderageAnalytics. create is the only way to build the factory.
 */
package com.ralvivel.customer.underage;

import com.ralvivel.customer.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UnderageAnalytics_Factory implements Factory<UnderageAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private UnderageAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public UnderageAnalytics get() {
    return newInstance(trackerProvider.get());
  }

  public static UnderageAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new UnderageAnalytics_Factory(trackerProvider);
  }

  public static UnderageAnalytics newInstance(AnalyticsTracker tracker) {
    return new UnderageAnalytics(tracker);
  }
}
