/*
 * Sets TaxCodeFragment's one injected field: create keeps the analytics provider, and
 * injectMembers calls get on it once for each instance and hands the result to injectAnalytics,
 * which writes the field directly.
 */
package com.ralvivel.consumer.signup.taxcode;

import com.ralvivel.consumer.signup.SignupAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TaxCodeFragment_MembersInjector implements MembersInjector<TaxCodeFragment> {
  private final Provider<SignupAnalytics> analyticsProvider;

  private TaxCodeFragment_MembersInjector(
      Provider<SignupAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<TaxCodeFragment> create(
      Provider<SignupAnalytics> analyticsProvider) {
    return new TaxCodeFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(TaxCodeFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(TaxCodeFragment instance, SignupAnalytics analytics) {
    instance.analytics = analytics;
  }
}
