/*
 * Sets the analytics field on an existing DeleteAccountViewModel: injectMembers fetches a
 * SettingsAnalytics from the held provider and hands it to the static injectAnalytics, which the
 * view model factory also calls right after construction.
 */
package com.ralvivel.consumer.settings.deleteaccount;

import com.ralvivel.consumer.settings.SettingsAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DeleteAccountViewModel_MembersInjector implements MembersInjector<DeleteAccountViewModel> {
  private final Provider<SettingsAnalytics> analyticsProvider;

  private DeleteAccountViewModel_MembersInjector(Provider<SettingsAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(DeleteAccountViewModel instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static MembersInjector<DeleteAccountViewModel> create(
      Provider<SettingsAnalytics> analyticsProvider) {
    return new DeleteAccountViewModel_MembersInjector(analyticsProvider);
  }

  /**
   * Writes the field directly, replacing any earlier value; a null argument is stored as is.
   */
  public static void injectAnalytics(DeleteAccountViewModel instance, SettingsAnalytics analytics) {
    instance.analytics = analytics;
  }
}
