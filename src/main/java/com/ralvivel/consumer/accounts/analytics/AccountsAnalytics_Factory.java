/*
 * Builds AccountsAnalytics objects, each constructed around an AnalyticsTracker. create wraps a
 * tracker Provider. get asks that provider for a tracker on every call and hands it to
 * newInstance, which calls the constructor.
 */
package com.ralvivel.consumer.accounts.analytics;

import com.ralvivel.customer.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountsAnalytics_Factory implements Factory<AccountsAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private AccountsAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AccountsAnalytics get() {
    return newInstance(trackerProvider.get());
  }

  public static AccountsAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new AccountsAnalytics_Factory(trackerProvider);
  }

  // Usable directly when a tracker is already at hand, without going through a provider.
  public static AccountsAnalytics newInstance(AnalyticsTracker tracker) {
    return new AccountsAnalytics(tracker);
  }
}
