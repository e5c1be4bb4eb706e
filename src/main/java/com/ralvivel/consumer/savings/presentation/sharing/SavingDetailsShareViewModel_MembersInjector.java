/*
 * Sets the analytics field of a SavingDetailsShareViewModel, either from a stored provider via
 * injectMembers or from a given value via the static injectAnalytics, which the share view model
 * factory calls directly.
 */
package com.ralvivel.consumer.savings.presentation.sharing;

import com.ralvivel.consumer.invest.presentation.InvestAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SavingDetailsShareViewModel_MembersInjector implements MembersInjector<SavingDetailsShareViewModel> {
  private final Provider<InvestAnalytics> analyticsProvider;

  private SavingDetailsShareViewModel_MembersInjector(
      Provider<InvestAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SavingDetailsShareViewModel> create(
      Provider<InvestAnalytics> analyticsProvider) {
    return new SavingDetailsShareViewModel_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(SavingDetailsShareViewModel instance) {
    // Asks the provider once per call, so injecting twice may replace analytics with a different
    // value.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(SavingDetailsShareViewModel instance,
      InvestAnalytics analytics) {
    instance.analytics = analytics;
  }
}
