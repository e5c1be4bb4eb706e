/*
 * Builds RoadTaxAnalytics objects on demand: create wraps a provider of AnalyticsTracker, and each
 * get call pulls a tracker from that provider and passes it to newInstance, which calls the
 * constructor.
 */
package com.ralvivel.consumer.pagopa.roadtax;

import com.ralvivel.customer.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RoadTaxAnalytics_Factory implements Factory<RoadTaxAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private RoadTaxAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  /**
   * Every call constructs a new RoadTaxAnalytics, so two calls never return the same object.
   */
  @Override
  public RoadTaxAnalytics get() {
    return newInstance(trackerProvider.get());
  }

  public static RoadTaxAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new RoadTaxAnalytics_Factory(trackerProvider);
  }

  public static RoadTaxAnalytics newInstance(AnalyticsTracker tracker) {
    return new RoadTaxAnalytics(tracker);
  }
}
