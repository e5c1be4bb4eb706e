/*
 * Gives an InviteDetailsFragment its analytics and payment navigator; the providers wait in fields
 * until injectMembers calls each one and assigns the results, in that order, through the static
 * setters.
 */
package com.ralvivel.consumer.invites.main.friends.bottomsheets;

import com.ralvivel.consumer.invites.InvitesAnalytics;
import com.ralvivel.consumer.linking.navigators.UserPaymentNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InviteDetailsFragment_MembersInjector implements MembersInjector<InviteDetailsFragment> {
  private final Provider<InvitesAnalytics> analyticsProvider;

  private final Provider<UserPaymentNavigator> userPaymentNavigatorProvider;

  /**
   * The two Provider types differ, so create cannot pass them in the wrong order without a compile
   * error.
   */
  private InviteDetailsFragment_MembersInjector(
      Provider<InvitesAnalytics> analyticsProvider,
      Provider<UserPaymentNavigator> userPaymentNavigatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userPaymentNavigatorProvider = userPaymentNavigatorProvider;
  }

  public static MembersInjector<InviteDetailsFragment> create(
      Provider<InvitesAnalytics> analyticsProvider,
      Provider<UserPaymentNavigator> userPaymentNavigatorProvider) {
    return new InviteDetailsFragment_MembersInjector(analyticsProvider, userPaymentNavigatorProvider);
  }

  /**
   * Each call fetches both values again and overwrites the fields; a throw from the navigator
   * provider leaves analytics already assigned.
   */
  @Override
  public void injectMembers(InviteDetailsFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectUserPaymentNavigator(instance, userPaymentNavigatorProvider.get());
  }

  public static void injectAnalytics(InviteDetailsFragment instance, InvitesAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * No null check; the field takes the argument as given.
   */
  public static void injectUserPaymentNavigator(InviteDetailsFragment instance, UserPaymentNavigator userPaymentNavigator) {
    instance.userPaymentNavigator = userPaymentNavigator;
  }
}
