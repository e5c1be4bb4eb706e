/*
 * Builds AutomaticPaymentsAnalytics objects for Dagger. get() asks the stored provider for an
 * AnalyticsTracker and passes it to newInstance, which calls the constructor directly.
 */
package com.ralvivel.consumer.automaticpayments;

import com.ralvivel.customer.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AutomaticPaymentsAnalytics_Factory implements Factory<AutomaticPaymentsAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private AutomaticPaymentsAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AutomaticPaymentsAnalytics get() {
    // The provider is queried each time get() runs, not when the factory is created, so each
    // object is built with whatever tracker the provider returns at that moment.
    return newInstance(trackerProvider.get());
  }

  public static AutomaticPaymentsAnalytics_Factory create(
      Provider<AnalyticsTracker> trackerProvider) {
    return new AutomaticPaymentsAnalytics_Factory(trackerProvider);
  }

  public static AutomaticPaymentsAnalytics newInstance(AnalyticsTracker tracker) {
    return new AutomaticPaymentsAnalytics(tracker);
  }
}
