/*
 * Gives an existing LoyaltyYourProgressBottomSheet its loyaltyAnalytics field. injectMembers
 * obtains the value from the provider kept at creation and passes it to the static
 * injectLoyaltyAnalytics, which performs the direct field write.
 */
package com.ralvivel.consumer.loyalty.ui.bottomsheet;

import com.ralvivel.shared.loyalty.api.LoyaltyAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LoyaltyYourProgressBottomSheet_MembersInjector implements MembersInjector<LoyaltyYourProgressBottomSheet> {
  private final Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider;

  private LoyaltyYourProgressBottomSheet_MembersInjector(
      Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider) {
    this.loyaltyAnalyticsProvider = loyaltyAnalyticsProvider;
  }

  public static MembersInjector<LoyaltyYourProgressBottomSheet> create(
      Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider) {
    return new LoyaltyYourProgressBottomSheet_MembersInjector(loyaltyAnalyticsProvider);
  }

  @Override
  public void injectMembers(LoyaltyYourProgressBottomSheet instance) {
    // One provider call per injection: repeated calls to injectMembers each fetch a value and
    // replace whatever was stored before.
    injectLoyaltyAnalytics(instance, loyaltyAnalyticsProvider.get());
  }

  public static void injectLoyaltyAnalytics(LoyaltyYourProgressBottomSheet instance,
      LoyaltyAnalytics loyaltyAnalytics) {
    instance.loyaltyAnalytics = loyaltyAnalytics;
  }
}
