/*
 * Injects WorkManager, the active repository, session variables and analytics into an
 * InviteStoresViewModel. create stores the providers; injectMembers resolves them in that order,
 * one get per provider, and hands each value to its static setter.
 */
package com.ralvivel.consumer.invites.main.stores;

import androidx.work.WorkManager;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.invites.InvitesAnalytics;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Field writes from this package require the view model's four fields to be non-private.
 */
public final class InviteStoresViewModel_MembersInjector implements MembersInjector<InviteStoresViewModel> {
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<InvitesAnalytics> analyticsProvider;

  /**
   * Reachable only through create; the four parameters have different Provider types, so ordering
   * mistakes are compile errors.
   */
  private InviteStoresViewModel_MembersInjector(
      Provider<WorkManager> workManagerProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<InvitesAnalytics> analyticsProvider) {
    this.workManagerProvider = workManagerProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<InviteStoresViewModel> create(
      Provider<WorkManager> workManagerProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<InvitesAnalytics> analyticsProvider) {
    return new InviteStoresViewModel_MembersInjector(workManagerProvider, activeRepositoryProvider, sessionVariablesProvider, analyticsProvider);
  }

  /**
   * WorkManager is fetched first, so if the repository provider throws, only workManager has been
   * replaced; a later call fetches all four again.
   */
  @Override
  public void injectMembers(InviteStoresViewModel instance) {
    injectWorkManager(instance, workManagerProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Each setter stores its argument with no check, so a direct call after injection replaces the
   * injected value.
   */
  public static void injectWorkManager(InviteStoresViewModel instance, WorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectActiveRepository(InviteStoresViewModel instance, ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectSessionVariables(InviteStoresViewModel instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectAnalytics(InviteStoresViewModel instance, InvitesAnalytics analytics) {
    instance.analytics = analytics;
  }
}
