/*
 * Builds SetBudgetFirstAnalytics objects from an AnalyticsTracker. get pulls a tracker from the
 * stored provider and passes it to newInstance, which calls the constructor. newInstance can be
 * used directly when a tracker is already at hand.
 */
package com.ralvivel.consumer.main.presentation.dialogs.firstbudget;

import com.ralvivel.customer.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SetBudgetFirstAnalytics_Factory implements Factory<SetBudgetFirstAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private SetBudgetFirstAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SetBudgetFirstAnalytics get() {
    // Each call builds a new object; nothing is cached here.
    return newInstance(trackerProvider.get());
  }

  public static SetBudgetFirstAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new SetBudgetFirstAnalytics_Factory(trackerProvider);
  }

  public static SetBudgetFirstAnalytics newInstance(AnalyticsTracker tracker) {
    return new SetBudgetFirstAnalytics(tracker);
  }
}
