/*
 * Builds AnalyticsTracker objects for Dagger: get pulls a Context from the held provider on each
 * call and passes it to newInstance, so every call returns a new tracker rather than a cached one.
 */
package com.ralvivel.customer.analytics;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnalyticsTracker_Factory implements Factory<AnalyticsTracker> {
  private final Provider<Context> contextProvider;

  private AnalyticsTracker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return newInstance(contextProvider.get());
  }

  public static AnalyticsTracker_Factory create(Provider<Context> contextProvider) {
    return new AnalyticsTracker_Factory(contextProvider);
  }

  public static AnalyticsTracker newInstance(Context context) {
    return new AnalyticsTracker(context);
  }
}
