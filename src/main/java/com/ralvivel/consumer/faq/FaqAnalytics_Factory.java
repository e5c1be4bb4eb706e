/*
 * Builds FaqAnalytics objects from an AnalyticsTracker. get asks the stored provider for a tracker
 * and hands it to newInstance, which calls the constructor.
 */
package com.ralvivel.consumer.faq;

import com.ralvivel.customer.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FaqAnalytics_Factory implements Factory<FaqAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private FaqAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public FaqAnalytics get() {
    // Builds a new FaqAnalytics on each call, using a tracker fetched from the provider at that
    // moment.
    return newInstance(trackerProvider.get());
  }

  public static FaqAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new FaqAnalytics_Factory(trackerProvider);
  }

  public static FaqAnalytics newInstance(AnalyticsTracker tracker) {
    return new FaqAnalytics(tracker);
  }
}
