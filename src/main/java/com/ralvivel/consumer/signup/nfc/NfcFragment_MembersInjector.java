/*
 * Fills the dependency fields of an NfcFragment from five Dagger providers. create stores the
 * providers, and each injectMembers call asks every provider for one value and assigns it to the
 * fragment. The active repository and exception handler are set through
 * BaseFragment_MembersInjector, because those fields belong to the base fragment. The other three
 * fields are written by the static methods below.
 */
package com.ralvivel.consumer.signup.nfc;

import com.ralvivel.base.BaseFragment_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.signup.SignupAnalytics;
import com.ralvivel.customer.appbase.RegistrationVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NfcFragment_MembersInjector implements MembersInjector<NfcFragment> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<RegistrationVariables> registrationVariablesProvider;

  private final Provider<SignupAnalytics> analyticsProvider;

  /**
   * The constructor is private, so instances come only from create. The providers are kept as
   * given, with no null checks, and none of them is called until injectMembers runs.
   */
  private NfcFragment_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<RegistrationVariables> registrationVariablesProvider,
      Provider<SignupAnalytics> analyticsProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.registrationVariablesProvider = registrationVariablesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<NfcFragment> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<RegistrationVariables> registrationVariablesProvider,
      Provider<SignupAnalytics> analyticsProvider) {
    return new NfcFragment_MembersInjector(activeRepositoryProvider, archExceptionHandlerProvider, sessionVariablesProvider, registrationVariablesProvider, analyticsProvider);
  }

  /**
   * Assignments run in declaration order: the two base-class fields first, then the session,
   * registration and analytics fields. If any get() throws, the fields before it are already set
   * and the later ones keep their previous values.
   */
  @Override
  public void injectMembers(NfcFragment instance) {
    BaseFragment_MembersInjector.injectActiveRepository(instance, this.activeRepositoryProvider.get());
    BaseFragment_MembersInjector.injectArchExceptionHandler(instance, this.archExceptionHandlerProvider.get());
    injectSessionVariables(instance, this.sessionVariablesProvider.get());
    injectRegistrationVariables(instance, this.registrationVariablesProvider.get());
    injectAnalytics(instance, this.analyticsProvider.get());
  }

  /**
   * Writes the field directly, so NfcFragment must keep sessionVariables visible to this package.
   * A null instance throws NullPointerException on this assignment.
   */
  public static void injectSessionVariables(NfcFragment instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectRegistrationVariables(NfcFragment instance,
      RegistrationVariables registrationVariables) {
    instance.registrationVariables = registrationVariables;
  }

  public static void injectAnalytics(NfcFragment instance, SignupAnalytics analytics) {
    instance.analytics = analytics;
  }
}
