/*
 * Fills the analytics, activeRepository and scaCounter fields of a PostalSlipFlow through Dagger
 * member injection. create stores three providers. injectMembers takes one value from each
 * provider and hands it to the matching static inject method, which assigns the field directly.
 * Each static method can also be called on its own to set a single field without building an
 * injector.
 */
package com.ralvivel.consumer.postalslip;

import com.ralvivel.customer.analytics.AnalyticsTracker;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.newpayment.SCACounter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PostalSlipFlow_MembersInjector implements MembersInjector<PostalSlipFlow> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<SCACounter> scaCounterProvider;

  private PostalSlipFlow_MembersInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<ActiveRepository> activeRepositoryProvider, Provider<SCACounter> scaCounterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.scaCounterProvider = scaCounterProvider;
  }

  @Override
  public void injectMembers(PostalSlipFlow instance) {
    // Fields are set in a fixed order: analytics, then repository, then counter. If one provider
    // throws, the fields after it are not assigned by this call.
    injectAnalytics(instance, analyticsProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectScaCounter(instance, scaCounterProvider.get());
  }

  public static MembersInjector<PostalSlipFlow> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<ActiveRepository> activeRepositoryProvider, Provider<SCACounter> scaCounterProvider) {
    return new PostalSlipFlow_MembersInjector(analyticsProvider, activeRepositoryProvider, scaCounterProvider);
  }

  public static void injectAnalytics(PostalSlipFlow instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectActiveRepository(PostalSlipFlow instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectScaCounter(PostalSlipFlow instance, SCACounter scaCounter) {
    instance.scaCounter = scaCounter;
  }
}
