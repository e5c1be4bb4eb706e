/*
 * Supplies BnplAnalyticsImpl objects wired to an AnalyticsTracker. create keeps the tracker
 * provider, and each get resolves it and builds a new instance via newInstance.
 */
package com.ralvivel.shared.bnpl.impl;

import com.ralvivel.customer.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BnplAnalyticsImpl_Factory implements Factory<BnplAnalyticsImpl> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private BnplAnalyticsImpl_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public BnplAnalyticsImpl get() {
    return newInstance(trackerProvider.get());
  }

  public static BnplAnalyticsImpl_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new BnplAnalyticsImpl_Factory(trackerProvider);
  }

  /**
   * Callable directly with a tracker to build the object without going through a Provider.
   */
  public static BnplAnalyticsImpl newInstance(AnalyticsTracker tracker) {
    return new BnplAnalyticsImpl(tracker);
  }
}
