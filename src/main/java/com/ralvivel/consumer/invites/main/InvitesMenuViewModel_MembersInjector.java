/*
 * Sets the profile, active-data, analytics and session fields of an InvitesMenuViewModel. The
 * injector keeps four providers and resolves none of them until injectMembers runs; then each
 * provider's get is called once, in field order, and its result is handed to the static setter for
 * that field.
 */
package com.ralvivel.consumer.invites.main;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.invites.InvitesAnalytics;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.profile.ProfileFlow;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InvitesMenuViewModel_MembersInjector implements MembersInjector<InvitesMenuViewModel> {
  private final Provider<ProfileFlow> profileProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<InvitesAnalytics> analyticsProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private InvitesMenuViewModel_MembersInjector(
      Provider<ProfileFlow> profileProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<InvitesAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.profileProvider = profileProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  /**
   * Each parameter has its own Provider type, so passing the arguments in a different order fails
   * to compile instead of wiring the wrong field.
   */
  public static MembersInjector<InvitesMenuViewModel> create(
      Provider<ProfileFlow> profileProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<InvitesAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new InvitesMenuViewModel_MembersInjector(profileProvider, activeRepositoryProvider, analyticsProvider, sessionVariablesProvider);
  }

  /**
   * Calling this again on the same view model calls every get again and overwrites all four
   * fields; whether the objects are new depends on how each provider is bound.
   */
  @Override
  public void injectMembers(InvitesMenuViewModel instance) {
    injectProfile(instance, profileProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  /**
   * Assigns without a null check, so a null argument leaves the field null.
   */
  public static void injectProfile(InvitesMenuViewModel instance, ProfileFlow profile) {
    instance.profile = profile;
  }

  public static void injectActiveRepository(InvitesMenuViewModel instance, ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectAnalytics(InvitesMenuViewModel instance, InvitesAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSessionVariables(InvitesMenuViewModel instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
