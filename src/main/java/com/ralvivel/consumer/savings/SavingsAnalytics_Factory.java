/*
 * Supplies SavingsAnalytics objects: get() reads an AnalyticsTracker from the stored provider and
 * hands it to newInstance, which constructs a fresh SavingsAnalytics.
 */
package com.ralvivel.consumer.savings;

import com.ralvivel.customer.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SavingsAnalytics_Factory implements Factory<SavingsAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private SavingsAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SavingsAnalytics get() {
    // The provider is queried on every get(), so this factory holds neither a tracker nor a
    // SavingsAnalytics between calls.
    return newInstance(trackerProvider.get());
  }

  public static SavingsAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new SavingsAnalytics_Factory(trackerProvider);
  }

  public static SavingsAnalytics newInstance(AnalyticsTracker tracker) {
    return new SavingsAnalytics(tracker);
  }
}
