/*
 * Builds StoreAnalytics objects around an AnalyticsTracker supplied by a Dagger provider.
 */
package com.ralvivel.consumer.stores;

import com.ralvivel.customer.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StoreAnalytics_Factory implements Factory<StoreAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private StoreAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  /**
   * There is no caching here. Every get() asks the provider for a tracker and constructs a new
   * StoreAnalytics, so two calls always return distinct instances.
   */
  @Override
  public StoreAnalytics get() {
    return newInstance(trackerProvider.get());
  }

  public static StoreAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new StoreAnalytics_Factory(trackerProvider);
  }

  public static StoreAnalytics newInstance(AnalyticsTracker tracker) {
    return new StoreAnalytics(tracker);
  }
}
