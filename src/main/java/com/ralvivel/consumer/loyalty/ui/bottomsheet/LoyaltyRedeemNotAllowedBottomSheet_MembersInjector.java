/*
 * Sets the loyaltyAnalytics field of a LoyaltyRedeemNotAllowedBottomSheet that already exists.
 * injectMembers reads the stored provider and calls the static setter, which can also be used with
 * an analytics object the caller already holds.
 */
package com.ralvivel.consumer.loyalty.ui.bottomsheet;

import com.ralvivel.shared.loyalty.api.LoyaltyAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LoyaltyRedeemNotAllowedBottomSheet_MembersInjector implements MembersInjector<LoyaltyRedeemNotAllowedBottomSheet> {
  private final Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider;

  private LoyaltyRedeemNotAllowedBottomSheet_MembersInjector(
      Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider) {
    this.loyaltyAnalyticsProvider = loyaltyAnalyticsProvider;
  }

  public static MembersInjector<LoyaltyRedeemNotAllowedBottomSheet> create(
      Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider) {
    return new LoyaltyRedeemNotAllowedBottomSheet_MembersInjector(loyaltyAnalyticsProvider);
  }

  @Override
  public void injectMembers(LoyaltyRedeemNotAllowedBottomSheet instance) {
    injectLoyaltyAnalytics(instance, loyaltyAnalyticsProvider.get());
  }

  /**
   * The field is assigned without any check, so null is accepted and a later call overwrites the
   * previous value.
   */
  public static void injectLoyaltyAnalytics(LoyaltyRedeemNotAllowedBottomSheet instance,
      LoyaltyAnalytics loyaltyAnalytics) {
    instance.loyaltyAnalytics = loyaltyAnalytics;
  }
}
