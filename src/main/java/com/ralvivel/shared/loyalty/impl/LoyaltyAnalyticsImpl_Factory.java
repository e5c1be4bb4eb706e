/*
 * Produces LoyaltyAnalyticsImpl by resolving an AnalyticsTracker from trackerProvider on each get
 * call and passing it to the constructor through newInstance. The factory keeps no instance, so
 * each call yields a new object even when the tracker provider returns a shared one.
 */
package com.ralvivel.shared.loyalty.impl;

import com.ralvivel.customer.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoyaltyAnalyticsImpl_Factory implements Factory<LoyaltyAnalyticsImpl> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private LoyaltyAnalyticsImpl_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public LoyaltyAnalyticsImpl get() {
    return newInstance(trackerProvider.get());
  }

  public static LoyaltyAnalyticsImpl_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new LoyaltyAnalyticsImpl_Factory(trackerProvider);
  }

  public static LoyaltyAnalyticsImpl newInstance(AnalyticsTracker tracker) {
    return new LoyaltyAnalyticsImpl(tracker);
  }
}
