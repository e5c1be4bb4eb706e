/*
 * Supplies RalvivelPlusAnalytics through the Dagger Factory contract: create stores a tracker
 * provider, and get fetches a tracker and passes it to newInstance, which calls the constructor.
 */
package com.ralvivel.consumer.satispayplus.domain;

import com.ralvivel.customer.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Each get() asks the tracker provider again and builds a new RalvivelPlusAnalytics; nothing is
 * cached.
 */
public final class RalvivelPlusAnalytics_Factory implements Factory<RalvivelPlusAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private RalvivelPlusAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public RalvivelPlusAnalytics get() {
    return newInstance(trackerProvider.get());
  }

  public static RalvivelPlusAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new RalvivelPlusAnalytics_Factory(trackerProvider);
  }

  /**
   * Lets a caller that already holds a tracker build the object without a provider; get() also
   * goes through this method.
   */
  public static RalvivelPlusAnalytics newInstance(AnalyticsTracker tracker) {
    return new RalvivelPlusAnalytics(tracker);
  }
}
