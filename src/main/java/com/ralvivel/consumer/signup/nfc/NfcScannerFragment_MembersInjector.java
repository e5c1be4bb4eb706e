/*
 * Sets the three dependency fields of an NfcScannerFragment. create wraps the providers, and
 * injectMembers reads each provider once per call. It hands each value to the matching static
 * setter, which assigns the fragment's field directly.
 */
package com.ralvivel.consumer.signup.nfc;

import com.ralvivel.consumer.signup.SignupAnalytics;
import com.ralvivel.customer.appbase.RegistrationVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NfcScannerFragment_MembersInjector implements MembersInjector<NfcScannerFragment> {
  private final Provider<RegistrationVariables> registrationVariablesProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<SignupAnalytics> analyticsProvider;

  private NfcScannerFragment_MembersInjector(
      Provider<RegistrationVariables> registrationVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SignupAnalytics> analyticsProvider) {
    this.registrationVariablesProvider = registrationVariablesProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<NfcScannerFragment> create(
      Provider<RegistrationVariables> registrationVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SignupAnalytics> analyticsProvider) {
    return new NfcScannerFragment_MembersInjector(registrationVariablesProvider, activeRepositoryProvider, analyticsProvider);
  }

  /**
   * All three fields, activeRepository included, are written on the fragment itself, not through a
   * base-class injector as in NfcFragment. The order is registration, repository, analytics, and a
   * get() that throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(NfcScannerFragment instance) {
    injectRegistrationVariables(instance, this.registrationVariablesProvider.get());
    injectActiveRepository(instance, this.activeRepositoryProvider.get());
    injectAnalytics(instance, this.analyticsProvider.get());
  }

  /**
   * The setters are static, so a caller can set one field without building an injector. A null
   * instance throws NullPointerException on the assignment.
   */
  public static void injectRegistrationVariables(NfcScannerFragment instance,
      RegistrationVariables registrationVariables) {
    instance.registrationVariables = registrationVariables;
  }

  public static void injectActiveRepository(NfcScannerFragment instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectAnalytics(NfcScannerFragment instance, SignupAnalytics analytics) {
    instance.analytics = analytics;
  }
}
