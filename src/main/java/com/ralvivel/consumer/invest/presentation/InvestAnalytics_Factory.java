/*
 * Produces InvestAnalytics objects that wrap an AnalyticsTracker. create stores the tracker
 * provider, and on every call get resolves it and builds a new InvestAnalytics through
 * newInstance.
 */
package com.ralvivel.consumer.invest.presentation;

import com.ralvivel.customer.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InvestAnalytics_Factory implements Factory<InvestAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private InvestAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public InvestAnalytics get() {
    return newInstance(trackerProvider.get());
  }

  public static InvestAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new InvestAnalytics_Factory(trackerProvider);
  }

  /**
   * Direct construction path that takes an existing tracker without any provider.
   */
  public static InvestAnalytics newInstance(AnalyticsTracker tracker) {
    return new InvestAnalytics(tracker);
  }
}
