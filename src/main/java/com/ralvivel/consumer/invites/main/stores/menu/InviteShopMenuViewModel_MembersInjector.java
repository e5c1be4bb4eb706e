/*
 * Injects session variables and analytics into an InviteShopMenuViewModel; create keeps the two
 * providers and injectMembers reads session variables first, then analytics, assigning each
 * through its static setter.
 */
package com.ralvivel.consumer.invites.main.stores.menu;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.invites.InvitesAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InviteShopMenuViewModel_MembersInjector implements MembersInjector<InviteShopMenuViewModel> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<InvitesAnalytics> analyticsProvider;

  /**
   * Distinct Provider types, so a swapped argument in create is a compile error.
   */
  private InviteShopMenuViewModel_MembersInjector(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<InvitesAnalytics> analyticsProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<InviteShopMenuViewModel> create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<InvitesAnalytics> analyticsProvider) {
    return new InviteShopMenuViewModel_MembersInjector(sessionVariablesProvider, analyticsProvider);
  }

  /**
   * A throw from the analytics provider leaves sessionVariables already set; each call fetches
   * both values again.
   */
  @Override
  public void injectMembers(InviteShopMenuViewModel instance) {
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectSessionVariables(InviteShopMenuViewModel instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  /**
   * No null check; the argument replaces the field as is.
   */
  public static void injectAnalytics(InviteShopMenuViewModel instance, InvitesAnalytics analytics) {
    instance.analytics = analytics;
  }
}
