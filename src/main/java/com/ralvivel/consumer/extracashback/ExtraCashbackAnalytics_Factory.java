/*
 * Dagger factory that builds an ExtraCashbackAnalytics from an AnalyticsTracker provider. get asks
 * the provider for a tracker each time and hands it to newInstance, so every get call returns a
 * newly constructed object.
 */
package com.ralvivel.consumer.extracashback;

import com.ralvivel.customer.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ExtraCashbackAnalytics_Factory implements Factory<ExtraCashbackAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private ExtraCashbackAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ExtraCashbackAnalytics get() {
    return newInstance(trackerProvider.get());
  }

  public static ExtraCashbackAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new ExtraCashbackAnalytics_Factory(trackerProvider);
  }

  /**
   * Constructs the object directly with the given tracker, bypassing the provider.
   */
  public static ExtraCashbackAnalytics newInstance(AnalyticsTracker tracker) {
    return new ExtraCashbackAnalytics(tracker);
  }
}
