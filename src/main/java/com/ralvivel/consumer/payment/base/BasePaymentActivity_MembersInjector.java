/*
 * Sets four dependencies on an existing BasePaymentActivity: a payment tracker, loyalty analytics,
 * bnpl analytics and a screen-lock lifecycle observer. create wraps the four providers.
 * injectMembers pulls one value from each and stores it through the matching static setter.
 */
package com.ralvivel.consumer.payment.base;

import com.ralvivel.bnpl.api.BnplAnalytics;
import com.ralvivel.customer.newpayment.base.PaymentTracker;
import com.ralvivel.shared.device.ScreenLockLifecycleObserver;
import com.ralvivel.shared.loyalty.api.LoyaltyAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BasePaymentActivity_MembersInjector implements MembersInjector<BasePaymentActivity> {
  private final Provider<PaymentTracker> analyticsProvider;

  private final Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider;

  private final Provider<BnplAnalytics> bnplAnalyticsProvider;

  private final Provider<ScreenLockLifecycleObserver> screenLockObserverProvider;

  /**
   * Private, so instances are made only through create.
   */
  private BasePaymentActivity_MembersInjector(
      Provider<PaymentTracker> analyticsProvider,
      Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider,
      Provider<BnplAnalytics> bnplAnalyticsProvider,
      Provider<ScreenLockLifecycleObserver> screenLockObserverProvider) {
    this.analyticsProvider = analyticsProvider;
    this.loyaltyAnalyticsProvider = loyaltyAnalyticsProvider;
    this.bnplAnalyticsProvider = bnplAnalyticsProvider;
    this.screenLockObserverProvider = screenLockObserverProvider;
  }

  public static MembersInjector<BasePaymentActivity> create(
      Provider<PaymentTracker> analyticsProvider,
      Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider,
      Provider<BnplAnalytics> bnplAnalyticsProvider,
      Provider<ScreenLockLifecycleObserver> screenLockObserverProvider) {
    return new BasePaymentActivity_MembersInjector(analyticsProvider, loyaltyAnalyticsProvider, bnplAnalyticsProvider, screenLockObserverProvider);
  }

  @Override
  public void injectMembers(BasePaymentActivity instance) {
    // Providers are read in declaration order, so a provider that throws stops injection and
    // leaves the later fields unset.
    injectAnalytics(instance, analyticsProvider.get());
    injectLoyaltyAnalytics(instance, loyaltyAnalyticsProvider.get());
    injectBnplAnalytics(instance, bnplAnalyticsProvider.get());
    injectScreenLockObserver(instance, screenLockObserverProvider.get());
  }

  /**
   * Each setter writes one field and nothing else, so it can set a single dependency by hand
   * without any provider.
   */
  public static void injectAnalytics(BasePaymentActivity instance, PaymentTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectLoyaltyAnalytics(BasePaymentActivity instance, LoyaltyAnalytics loyaltyAnalytics) {
    instance.loyaltyAnalytics = loyaltyAnalytics;
  }

  public static void injectBnplAnalytics(BasePaymentActivity instance, BnplAnalytics bnplAnalytics) {
    instance.bnplAnalytics = bnplAnalytics;
  }

  /**
   * Stores the observer only; nothing here registers it with a lifecycle.
   */
  public static void injectScreenLockObserver(BasePaymentActivity instance, ScreenLockLifecycleObserver screenLockObserver) {
    instance.screenLockObserver = screenLockObserver;
  }
}
