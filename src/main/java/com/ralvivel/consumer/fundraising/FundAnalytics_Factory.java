/*
 * Builds FundAnalytics objects on request: get asks the tracker provider for an AnalyticsTracker
 * and passes it to the constructor through newInstance, so each get call makes a new
 * FundAnalytics.
 */
package com.ralvivel.consumer.fundraising;

import com.ralvivel.customer.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FundAnalytics_Factory implements Factory<FundAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private FundAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public FundAnalytics get() {
    return newInstance(trackerProvider.get());
  }

  public static FundAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new FundAnalytics_Factory(trackerProvider);
  }

  /**
   * Usable without any provider when a tracker is already at hand.
   */
  public static FundAnalytics newInstance(AnalyticsTracker tracker) {
    return new FundAnalytics(tracker);
  }
}
