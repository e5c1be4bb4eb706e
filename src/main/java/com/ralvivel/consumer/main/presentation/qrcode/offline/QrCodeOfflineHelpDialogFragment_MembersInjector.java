/*
 * Supplies the analytics field of a QrCodeOfflineHelpDialogFragment: create wraps the single
 * provider, and each injectMembers call takes one value from it and assigns it through
 * injectAnalytics.
 */
package com.ralvivel.consumer.main.presentation.qrcode.offline;

import com.ralvivel.customer.main.MainAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class QrCodeOfflineHelpDialogFragment_MembersInjector implements MembersInjector<QrCodeOfflineHelpDialogFragment> {
  private final Provider<MainAnalytics> analyticsProvider;

  private QrCodeOfflineHelpDialogFragment_MembersInjector(
      Provider<MainAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(QrCodeOfflineHelpDialogFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static MembersInjector<QrCodeOfflineHelpDialogFragment> create(
      Provider<MainAnalytics> analyticsProvider) {
    return new QrCodeOfflineHelpDialogFragment_MembersInjector(analyticsProvider);
  }

  /**
   * The field is written directly, so analytics must stay visible to this package. A null value is
   * stored without a check.
   */
  public static void injectAnalytics(QrCodeOfflineHelpDialogFragment instance,
      MainAnalytics analytics) {
    instance.analytics = analytics;
  }
}
