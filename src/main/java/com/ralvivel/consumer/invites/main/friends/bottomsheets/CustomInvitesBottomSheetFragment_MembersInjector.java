/*
 * Injects analytics and the social manager into a CustomInvitesBottomSheetFragment; create stores
 * the two providers and injectMembers reads each once, analytics first and then social, writing
 * them through the static setters.
 */
package com.ralvivel.consumer.invites.main.friends.bottomsheets;

import com.ralvivel.commons.social.SocialManager;
import com.ralvivel.consumer.invites.InvitesAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * The fragment shares this package, so both fields set here are at least package-private.
 */
public final class CustomInvitesBottomSheetFragment_MembersInjector implements MembersInjector<CustomInvitesBottomSheetFragment> {
  private final Provider<InvitesAnalytics> analyticsProvider;

  private final Provider<SocialManager> socialProvider;

  private CustomInvitesBottomSheetFragment_MembersInjector(
      Provider<InvitesAnalytics> analyticsProvider,
      Provider<SocialManager> socialProvider) {
    this.analyticsProvider = analyticsProvider;
    this.socialProvider = socialProvider;
  }

  public static MembersInjector<CustomInvitesBottomSheetFragment> create(
      Provider<InvitesAnalytics> analyticsProvider,
      Provider<SocialManager> socialProvider) {
    return new CustomInvitesBottomSheetFragment_MembersInjector(analyticsProvider, socialProvider);
  }

  /**
   * If analyticsProvider.get() throws, neither field changes; if socialProvider.get() throws, only
   * analytics has been set.
   */
  @Override
  public void injectMembers(CustomInvitesBottomSheetFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectSocial(instance, socialProvider.get());
  }

  public static void injectAnalytics(CustomInvitesBottomSheetFragment instance, InvitesAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Usable alone to swap the social manager on an existing fragment.
   */
  public static void injectSocial(CustomInvitesBottomSheetFragment instance, SocialManager social) {
    instance.social = social;
  }
}
