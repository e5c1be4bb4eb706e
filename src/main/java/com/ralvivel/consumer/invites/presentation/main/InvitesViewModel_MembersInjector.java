/*
 * Supplies an InvitesViewModel with seven dependencies, from repositories and analytics to
 * WorkManager, an event bus and a loyalty top-bar use case. create only stores the providers, and
 * nothing is resolved until injectMembers, which calls get once on each provider in declaration
 * order and passes the value to the static setter for that field. The setters are public and
 * static, so one field can also be set directly on an existing view model.
 */
package com.ralvivel.consumer.invites.presentation.main;

import androidx.work.WorkManager;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.invites.InvitesAnalytics;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.usecase.GetLoyaltyTopBarStateUseCase;
import com.ralvivel.shared.main.api.MainEventBus;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Assigns fields of a view model in this same package, so every one of the seven must be at least
 * package-private.
 */
public final class InvitesViewModel_MembersInjector implements MembersInjector<InvitesViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<InvitesAnalytics> analyticsProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<MainEventBus> mainEventBusProvider;

  private final Provider<GetLoyaltyTopBarStateUseCase> getLoyaltyTopBarStateUseCaseProvider;

  /**
   * Private, so create is the only entry; all seven Provider types differ, so an argument in the
   * wrong slot does not compile.
   */
  private InvitesViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<InvitesAnalytics> analyticsProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<MainEventBus> mainEventBusProvider,
      Provider<GetLoyaltyTopBarStateUseCase> getLoyaltyTopBarStateUseCaseProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.workManagerProvider = workManagerProvider;
    this.mainEventBusProvider = mainEventBusProvider;
    this.getLoyaltyTopBarStateUseCaseProvider = getLoyaltyTopBarStateUseCaseProvider;
  }

  public static MembersInjector<InvitesViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<InvitesAnalytics> analyticsProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<MainEventBus> mainEventBusProvider,
      Provider<GetLoyaltyTopBarStateUseCase> getLoyaltyTopBarStateUseCaseProvider) {
    return new InvitesViewModel_MembersInjector(activeRepositoryProvider, analyticsProvider, profileRepositoryProvider, sessionVariablesProvider, workManagerProvider, mainEventBusProvider, getLoyaltyTopBarStateUseCaseProvider);
  }

  /**
   * Runs top to bottom: if mainEventBusProvider.get() throws, the first five fields are set while
   * mainEventBus and getLoyaltyTopBarStateUseCase keep their earlier values.
   */
  @Override
  public void injectMembers(InvitesViewModel instance) {
    // Each get runs on every call, so injecting the same view model twice fetches and overwrites
    // all seven fields again; whether the objects match the earlier ones depends on how the
    // providers are bound.
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
    injectMainEventBus(instance, mainEventBusProvider.get());
    injectGetLoyaltyTopBarStateUseCase(instance, getLoyaltyTopBarStateUseCaseProvider.get());
  }

  public static void injectActiveRepository(InvitesViewModel instance, ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectAnalytics(InvitesViewModel instance, InvitesAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * ProfileRepository and ActiveRepository come from separate providers, and nothing here links
   * the two.
   */
  public static void injectProfileRepository(InvitesViewModel instance, ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectSessionVariables(InvitesViewModel instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectWorkManager(InvitesViewModel instance, WorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectMainEventBus(InvitesViewModel instance, MainEventBus mainEventBus) {
    instance.mainEventBus = mainEventBus;
  }

  /**
   * Stores the argument without a check, so calling it after injectMembers replaces the injected
   * use case.
   */
  public static void injectGetLoyaltyTopBarStateUseCase(InvitesViewModel instance, GetLoyaltyTopBarStateUseCase getLoyaltyTopBarStateUseCase) {
    instance.getLoyaltyTopBarStateUseCase = getLoyaltyTopBarStateUseCase;
  }
}
