/*
 * Fills the analytics field of an existing SatistagOnboardingViewModel from a stored provider. The
 * factory reuses the static injectAnalytics, so both construction paths write the field the same
 * way.
 */
package com.ralvivel.consumer.main.presentation.dialogs.satistag_onboarding;

import com.ralvivel.consumer.home.analytics.HomeAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SatistagOnboardingViewModel_MembersInjector implements MembersInjector<SatistagOnboardingViewModel> {
  private final Provider<HomeAnalytics> analyticsProvider;

  private SatistagOnboardingViewModel_MembersInjector(
      Provider<HomeAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(SatistagOnboardingViewModel instance) {
    // Pulls one value per call, so injecting the same instance twice overwrites analytics with
    // whatever the provider returns the second time.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static MembersInjector<SatistagOnboardingViewModel> create(
      Provider<HomeAnalytics> analyticsProvider) {
    return new SatistagOnboardingViewModel_MembersInjector(analyticsProvider);
  }

  public static void injectAnalytics(SatistagOnboardingViewModel instance, HomeAnalytics analytics) {
    instance.analytics = analytics;
  }
}
