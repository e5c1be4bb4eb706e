/*
 * Injects four dependencies into a LiveSelfieViewModel that is already built: active repository,
 * analytics, session variables and registration variables. create passes the providers to the
 * private constructor, which keeps them. injectMembers then reads each provider once per call and
 * forwards the value to its static setter in that fixed order. The setters write the target's
 * fields directly and can be called alone with values resolved elsewhere.
 */
package com.ralvivel.consumer.signup.liveselfie;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.signup.SignupAnalytics;
import com.ralvivel.customer.appbase.RegistrationVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LiveSelfieViewModel_MembersInjector implements MembersInjector<LiveSelfieViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<SignupAnalytics> analyticsProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<RegistrationVariables> registrationVariablesProvider;

  /**
   * Keeps the providers unresolved. A null provider is only noticed when injectMembers calls get
   * on it, which raises a NullPointerException.
   */
  private LiveSelfieViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SignupAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<RegistrationVariables> registrationVariablesProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.registrationVariablesProvider = registrationVariablesProvider;
  }

  public static MembersInjector<LiveSelfieViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SignupAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<RegistrationVariables> registrationVariablesProvider) {
    return new LiveSelfieViewModel_MembersInjector(activeRepositoryProvider, analyticsProvider, sessionVariablesProvider, registrationVariablesProvider);
  }

  @Override
  public void injectMembers(LiveSelfieViewModel instance) {
    // get is called here and not in the constructor, so each injection receives what the provider
    // returns at that moment.
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectRegistrationVariables(instance, registrationVariablesProvider.get());
  }

  public static void injectActiveRepository(LiveSelfieViewModel instance, ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectAnalytics(LiveSelfieViewModel instance, SignupAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSessionVariables(LiveSelfieViewModel instance, SessionVariables sessionVariables) {
    // Overwrites any session variables already on the instance.
    instance.sessionVariables = sessionVariables;
  }

  public static void injectRegistrationVariables(LiveSelfieViewModel instance, RegistrationVariables registrationVariables) {
    instance.registrationVariables = registrationVariables;
  }
}
