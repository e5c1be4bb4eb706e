/*
 * Fills the analytics, session and social fields of an InvitesMenuFragment from three providers.
 * create wraps the providers without calling them; each injectMembers call then asks every
 * provider once and passes the result to the matching static setter, which a caller may also use
 * alone with a ready value.
 */
package com.ralvivel.consumer.invites.main;

import com.ralvivel.commons.social.SocialManager;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.invites.InvitesAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * The fragment is referenced without an import, so it lives in this package, and each field
 * written here must be at least package-private.
 */
public final class InvitesMenuFragment_MembersInjector implements MembersInjector<InvitesMenuFragment> {
  private final Provider<InvitesAnalytics> analyticsProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<SocialManager> socialProvider;

  /**
   * Private, so instances come only from create.
   */
  private InvitesMenuFragment_MembersInjector(
      Provider<InvitesAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SocialManager> socialProvider) {
    this.analyticsProvider = analyticsProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.socialProvider = socialProvider;
  }

  public static MembersInjector<InvitesMenuFragment> create(
      Provider<InvitesAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SocialManager> socialProvider) {
    return new InvitesMenuFragment_MembersInjector(analyticsProvider, sessionVariablesProvider, socialProvider);
  }

  /**
   * Fields are set in a fixed order, analytics, then session variables, then social; if one get
   * throws, the fields before it stay set and the rest keep their old values.
   */
  @Override
  public void injectMembers(InvitesMenuFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectSocial(instance, socialProvider.get());
  }

  public static void injectAnalytics(InvitesMenuFragment instance, InvitesAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSessionVariables(InvitesMenuFragment instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectSocial(InvitesMenuFragment instance, SocialManager social) {
    instance.social = social;
  }
}
