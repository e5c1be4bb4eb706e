/*
 * Builds MealVouchersAnalytics objects for Dagger: get asks the tracker provider for a tracker and
 * passes it to newInstance, which calls the constructor.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers;

import com.ralvivel.customer.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MealVouchersAnalytics_Factory implements Factory<MealVouchersAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private MealVouchersAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public MealVouchersAnalytics get() {
    // This method keeps no cached instance, so each call builds a new object.
    return newInstance(trackerProvider.get());
  }

  public static MealVouchersAnalytics_Factory create(
      Provider<AnalyticsTracker> trackerProvider) {
    return new MealVouchersAnalytics_Factory(trackerProvider);
  }

  public static MealVouchersAnalytics newInstance(AnalyticsTracker tracker) {
    return new MealVouchersAnalytics(tracker);
  }
}
