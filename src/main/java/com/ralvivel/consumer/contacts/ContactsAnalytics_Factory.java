/*
 * Builds ContactsAnalytics objects on demand for Dagger. get pulls an AnalyticsTracker from the
 * stored provider and hands it to newInstance, which calls the constructor, so every get call
 * returns a newly created object.
 */
package com.ralvivel.consumer.contacts;

import com.ralvivel.customer.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContactsAnalytics_Factory implements Factory<ContactsAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private ContactsAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ContactsAnalytics get() {
    return newInstance(trackerProvider.get());
  }

  public static ContactsAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new ContactsAnalytics_Factory(trackerProvider);
  }

  public static ContactsAnalytics newInstance(AnalyticsTracker tracker) {
    return new ContactsAnalytics(tracker);
  }
}
