/*
 * Sets the analytics field of a StorePaymentSentActivity that already exists. create keeps the
 * provider. injectMembers fetches a PostPurchaseAnalytics from it at call time and passes it to
 * the static injectAnalytics, which only assigns the field.
 */
package com.ralvivel.consumer.payment.postpurchase;


import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StorePaymentSentActivity_MembersInjector implements MembersInjector<StorePaymentSentActivity> {
  private final Provider<PostPurchaseAnalytics> analyticsProvider;

  private StorePaymentSentActivity_MembersInjector(
      Provider<PostPurchaseAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<StorePaymentSentActivity> create(
      Provider<PostPurchaseAnalytics> analyticsProvider) {
    return new StorePaymentSentActivity_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(StorePaymentSentActivity instance) {
    // The provider is asked again on every injectMembers call.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(StorePaymentSentActivity instance, PostPurchaseAnalytics analytics) {
    instance.analytics = analytics;
  }
}
