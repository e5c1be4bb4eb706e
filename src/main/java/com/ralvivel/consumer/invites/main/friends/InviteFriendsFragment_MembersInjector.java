/*
 * Sets four collaborators on an InviteFriendsFragment, including the routing junction and the
 * social manager. create only stores the providers; injectMembers later pulls one value from each,
 * in declaration order, and passes it to the public static setter of the same name, so setting one
 * field by hand needs no providers.
 */
package com.ralvivel.consumer.invites.main.friends;

import com.ralvivel.commons.social.SocialManager;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.invites.InvitesAnalytics;
import com.ralvivel.consumer.linking.routing.Junction;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InviteFriendsFragment_MembersInjector implements MembersInjector<InviteFriendsFragment> {
  private final Provider<InvitesAnalytics> analyticsProvider;

  private final Provider<Junction> junctionProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<SocialManager> socialProvider;

  /**
   * The four parameters have distinct Provider types, so a swapped argument fails to compile.
   */
  private InviteFriendsFragment_MembersInjector(
      Provider<InvitesAnalytics> analyticsProvider,
      Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SocialManager> socialProvider) {
    this.analyticsProvider = analyticsProvider;
    this.junctionProvider = junctionProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.socialProvider = socialProvider;
  }

  public static MembersInjector<InviteFriendsFragment> create(
      Provider<InvitesAnalytics> analyticsProvider,
      Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SocialManager> socialProvider) {
    return new InviteFriendsFragment_MembersInjector(analyticsProvider, junctionProvider, sessionVariablesProvider, socialProvider);
  }

  /**
   * Every call asks each provider afresh, so repeated injection replaces all four fields.
   */
  @Override
  public void injectMembers(InviteFriendsFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectJunction(instance, junctionProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectSocial(instance, socialProvider.get());
  }

  public static void injectAnalytics(InviteFriendsFragment instance, InvitesAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Overwrites any junction already on the fragment without checking it.
   */
  public static void injectJunction(InviteFriendsFragment instance, Junction junction) {
    instance.junction = junction;
  }

  public static void injectSessionVariables(InviteFriendsFragment instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  /**
   * Same direct assignment as the other setters; a null SocialManager is stored as is.
   */
  public static void injectSocial(InviteFriendsFragment instance, SocialManager social) {
    instance.social = social;
  }
}
