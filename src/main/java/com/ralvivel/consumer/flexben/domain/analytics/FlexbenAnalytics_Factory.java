/*
 * Creates FlexbenAnalytics around an AnalyticsTracker. create keeps the tracker provider, and each
 * get() fetches a tracker from it and hands it to newInstance. newInstance wraps the constructor,
 * so code that already has a tracker can build one directly.
 */
package com.ralvivel.consumer.flexben.domain.analytics;

import com.ralvivel.customer.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FlexbenAnalytics_Factory implements Factory<FlexbenAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private FlexbenAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public FlexbenAnalytics get() {
    return newInstance(trackerProvider.get());
  }

  public static FlexbenAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new FlexbenAnalytics_Factory(trackerProvider);
  }

  public static FlexbenAnalytics newInstance(AnalyticsTracker tracker) {
    return new FlexbenAnalytics(tracker);
  }
}
