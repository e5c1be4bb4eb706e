/*
 * Creates ServicesAnalytics objects for dependency injection. Each get call takes an
 * AnalyticsTracker from the stored provider and builds a new instance. create wraps a provider,
 * and newInstance builds an instance straight from a tracker.
 */
package com.ralvivel.consumer.services;

import com.ralvivel.customer.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServicesAnalytics_Factory implements Factory<ServicesAnalytics> {
    private final Provider<AnalyticsTracker> trackerProvider;

    private ServicesAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    @Override
    public ServicesAnalytics get() {
        // The tracker is fetched on every call rather than once in the constructor, so the
        // provider decides whether the tracker is shared or new.
        return newInstance(this.trackerProvider.get());
    }

    public static ServicesAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
        return new ServicesAnalytics_Factory(trackerProvider);
    }

    public static ServicesAnalytics newInstance(AnalyticsTracker tracker) {
        return new ServicesAnalytics(tracker);
    }
}
