/*
 * Builds BudgetAnalytics objects for Dagger. create wraps a provider of AnalyticsTracker. Each get
 * call takes a tracker from that provider and hands it to newInstance, which calls the
 * BudgetAnalytics constructor.
 */
package com.ralvivel.consumer.budget;

import com.ralvivel.customer.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BudgetAnalytics_Factory implements Factory<BudgetAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private BudgetAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public BudgetAnalytics get() {
    return newInstance(trackerProvider.get());
  }

  public static BudgetAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new BudgetAnalytics_Factory(trackerProvider);
  }

  /**
   * Lets callers that already hold a tracker build the object without going through a provider.
   */
  public static BudgetAnalytics newInstance(AnalyticsTracker tracker) {
    return new BudgetAnalytics(tracker);
  }
}
