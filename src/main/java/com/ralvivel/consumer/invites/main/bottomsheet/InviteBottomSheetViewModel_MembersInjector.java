/*
 * Injects analytics, session variables and a profile repository into an
 * InviteBottomSheetViewModel. The three providers are stored at construction and read only inside
 * injectMembers, which hands one value from each to the static setter for that field.
 */
package com.ralvivel.consumer.invites.main.bottomsheet;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.invites.InvitesAnalytics;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Writes the view model's fields directly from this package, so those fields cannot be private.
 */
public final class InviteBottomSheetViewModel_MembersInjector implements MembersInjector<InviteBottomSheetViewModel> {
  private final Provider<InvitesAnalytics> analyticsProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private InviteBottomSheetViewModel_MembersInjector(
      Provider<InvitesAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  public static MembersInjector<InviteBottomSheetViewModel> create(
      Provider<InvitesAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new InviteBottomSheetViewModel_MembersInjector(analyticsProvider, sessionVariablesProvider, profileRepositoryProvider);
  }

  /**
   * The calls run top to bottom, so a throw from profileRepositoryProvider.get() leaves analytics
   * and session variables already set and profileRepository unchanged.
   */
  @Override
  public void injectMembers(InviteBottomSheetViewModel instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
  }

  public static void injectAnalytics(InviteBottomSheetViewModel instance, InvitesAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSessionVariables(InviteBottomSheetViewModel instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  /**
   * Also callable alone, for example to put a different repository on an instance without building
   * an injector.
   */
  public static void injectProfileRepository(InviteBottomSheetViewModel instance, ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }
}
