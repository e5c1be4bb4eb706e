/*
 * Gives an InviteStoreDetailsFragment its analytics object, taken from one provider each time
 * injectMembers runs.
 */
package com.ralvivel.consumer.invites.main.stores.details;

import com.ralvivel.consumer.invites.InvitesAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Assigns a field of a same-package fragment, which must therefore be at least package-private.
 */
public final class InviteStoreDetailsFragment_MembersInjector implements MembersInjector<InviteStoreDetailsFragment> {
  private final Provider<InvitesAnalytics> analyticsProvider;

  private InviteStoreDetailsFragment_MembersInjector(
      Provider<InvitesAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<InviteStoreDetailsFragment> create(
      Provider<InvitesAnalytics> analyticsProvider) {
    return new InviteStoreDetailsFragment_MembersInjector(analyticsProvider);
  }

  /**
   * Calling this twice asks the provider twice and keeps the second result.
   */
  @Override
  public void injectMembers(InviteStoreDetailsFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(InviteStoreDetailsFragment instance, InvitesAnalytics analytics) {
    instance.analytics = analytics;
  }
}
