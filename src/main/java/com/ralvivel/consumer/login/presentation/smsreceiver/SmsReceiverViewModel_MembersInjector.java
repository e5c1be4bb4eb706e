/*
 * Sets the StartupAnalytics field of a SmsReceiverViewModel. create stores a single Provider, and
 * injectMembers reads one value from it and assigns it through the static setter.
 */
package com.ralvivel.consumer.login.presentation.smsreceiver;

import com.ralvivel.consumer.login.domain.StartupAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SmsReceiverViewModel_MembersInjector implements MembersInjector<SmsReceiverViewModel> {
  private final Provider<StartupAnalytics> analyticsProvider;

  private SmsReceiverViewModel_MembersInjector(Provider<StartupAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SmsReceiverViewModel> create(
      Provider<StartupAnalytics> analyticsProvider) {
    return new SmsReceiverViewModel_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(SmsReceiverViewModel instance) {
    injectAnalytics(instance, this.analyticsProvider.get());
  }

  /**
   * Assigns the field directly, so analytics must stay reachable from this package.
   */
  public static void injectAnalytics(SmsReceiverViewModel instance, StartupAnalytics analytics) {
    instance.analytics = analytics;
  }
}
