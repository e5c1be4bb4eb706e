/*
 * Fills seven dependencies of a ConfirmEmailViewModel: analytics, session and registration
 * variables, the active and profile repositories, the profile flow and preferences. create takes
 * the seven providers in a fixed order and keeps them in final fields. injectMembers later pulls
 * one value from each and hands it to its static setter. Each setter only assigns a field on the
 * view model, so those fields must be reachable from this package, and nothing here touches them
 * before injectMembers runs.
 */
package com.ralvivel.consumer.signup.checkemail;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.signup.SignupAnalytics;
import com.ralvivel.customer.appbase.RegistrationVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.profile.ProfileFlow;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ConfirmEmailViewModel_MembersInjector implements MembersInjector<ConfirmEmailViewModel> {
  private final Provider<SignupAnalytics> analyticsProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  /**
   * Supplies the view model's field named repository, not activeRepository as in the other
   * injectors here.
   */
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<RegistrationVariables> registrationVariablesProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ProfileFlow> profileFlowProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  /**
   * Private, so instances come only from create. The providers are stored as given, and a null
   * provider surfaces only later, as a NullPointerException when injectMembers calls get on it.
   */
  private ConfirmEmailViewModel_MembersInjector(
      Provider<SignupAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<RegistrationVariables> registrationVariablesProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ProfileFlow> profileFlowProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.repositoryProvider = repositoryProvider;
    this.registrationVariablesProvider = registrationVariablesProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.profileFlowProvider = profileFlowProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * The parameter order matches the constructor's. Each provider type appears once, so a misplaced
   * argument fails to compile.
   */
  public static MembersInjector<ConfirmEmailViewModel> create(
      Provider<SignupAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<RegistrationVariables> registrationVariablesProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ProfileFlow> profileFlowProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new ConfirmEmailViewModel_MembersInjector(analyticsProvider, sessionVariablesProvider, repositoryProvider, registrationVariablesProvider, profileRepositoryProvider, profileFlowProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ConfirmEmailViewModel instance) {
    // Seven get calls are made per injection, in this order. If, say, the third one (repository)
    // throws, analytics and sessionVariables are already set while the remaining five fields stay
    // unset.
    injectAnalytics(instance, analyticsProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectRegistrationVariables(instance, registrationVariablesProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectProfileFlow(instance, profileFlowProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectAnalytics(ConfirmEmailViewModel instance, SignupAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSessionVariables(ConfirmEmailViewModel instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  /**
   * The parameter type is ActiveRepository but the target field is repository. Callers setting it
   * directly use this method name; this injector has no injectActiveRepository.
   */
  public static void injectRepository(ConfirmEmailViewModel instance, ActiveRepository repository) {
    instance.repository = repository;
  }

  public static void injectRegistrationVariables(ConfirmEmailViewModel instance, RegistrationVariables registrationVariables) {
    instance.registrationVariables = registrationVariables;
  }

  public static void injectProfileRepository(ConfirmEmailViewModel instance, ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectProfileFlow(ConfirmEmailViewModel instance, ProfileFlow profileFlow) {
    instance.profileFlow = profileFlow;
  }

  public static void injectPreferences(ConfirmEmailViewModel instance, PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }
}
