/*
 * Injects the loyalty analytics object into an existing LoyaltyInfoBottomSheet, either from the
 * stored provider through injectMembers or from a given value through the static
 * injectLoyaltyAnalytics. The sheet must already be created.
 */
package com.ralvivel.consumer.loyalty.ui.bottomsheet;

import com.ralvivel.shared.loyalty.api.LoyaltyAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LoyaltyInfoBottomSheet_MembersInjector implements MembersInjector<LoyaltyInfoBottomSheet> {
  private final Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider;

  private LoyaltyInfoBottomSheet_MembersInjector(
      Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider) {
    this.loyaltyAnalyticsProvider = loyaltyAnalyticsProvider;
  }

  public static MembersInjector<LoyaltyInfoBottomSheet> create(
      Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider) {
    return new LoyaltyInfoBottomSheet_MembersInjector(loyaltyAnalyticsProvider);
  }

  @Override
  public void injectMembers(LoyaltyInfoBottomSheet instance) {
    // The provider is read anew on every injectMembers call, so injecting twice may assign a
    // different analytics object if the provider does not return the same one.
    injectLoyaltyAnalytics(instance, loyaltyAnalyticsProvider.get());
  }

  public static void injectLoyaltyAnalytics(LoyaltyInfoBottomSheet instance,
      LoyaltyAnalytics loyaltyAnalytics) {
    instance.loyaltyAnalytics = loyaltyAnalytics;
  }
}
