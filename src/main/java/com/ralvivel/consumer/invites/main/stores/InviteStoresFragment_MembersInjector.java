/*
 * Sets the analytics field of an InviteStoresFragment from one provider, read once per
 * injectMembers call.
 */
package com.ralvivel.consumer.invites.main.stores;

import com.ralvivel.consumer.invites.InvitesAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * The fragment is in this package, and its analytics field must not be private for the assignment
 * below to compile.
 */
public final class InviteStoresFragment_MembersInjector implements MembersInjector<InviteStoresFragment> {
  private final Provider<InvitesAnalytics> analyticsProvider;

  private InviteStoresFragment_MembersInjector(
      Provider<InvitesAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<InviteStoresFragment> create(
      Provider<InvitesAnalytics> analyticsProvider) {
    return new InviteStoresFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(InviteStoresFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Can be called directly with a ready analytics object.
   */
  public static void injectAnalytics(InviteStoresFragment instance, InvitesAnalytics analytics) {
    instance.analytics = analytics;
  }
}
