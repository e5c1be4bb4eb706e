/*
 * Builds GiftCardsTracker instances for Dagger: get pulls an AnalyticsTracker from the stored
 * provider on each call and passes it to newInstance, so every call yields a new tracker object.
 */
package com.ralvivel.shared.giftcards.ui.tracking;

import com.ralvivel.customer.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GiftCardsTracker_Factory implements Factory<GiftCardsTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private GiftCardsTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public GiftCardsTracker get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static GiftCardsTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new GiftCardsTracker_Factory(analyticsTrackerProvider);
  }

  /**
   * Static entry point that constructs directly from an AnalyticsTracker already in hand, without
   * going through the provider.
   */
  public static GiftCardsTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new GiftCardsTracker(analyticsTracker);
  }
}
