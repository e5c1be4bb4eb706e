/*
 * Supplies InvitesAnalytics objects, each built from an AnalyticsTracker.
 */
package com.ralvivel.consumer.invites;

import com.ralvivel.customer.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InvitesAnalytics_Factory implements Factory<InvitesAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private InvitesAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public InvitesAnalytics get() {
    // A new InvitesAnalytics is built on every call, with whatever tracker the provider returns at
    // that moment.
    return newInstance(trackerProvider.get());
  }

  public static InvitesAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new InvitesAnalytics_Factory(trackerProvider);
  }

  /**
   * Lets a caller that already holds a tracker build the object without a provider.
   */
  public static InvitesAnalytics newInstance(AnalyticsTracker tracker) {
    return new InvitesAnalytics(tracker);
  }
}
