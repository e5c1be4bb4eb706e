/*
 * Assigns SessionVariables, RegistrationVariables and SignupAnalytics to a
 * DocumentChooserFragment. create keeps one provider per dependency. injectMembers calls each
 * provider in turn and routes the value through the matching static setter, which simply writes
 * the fragment's field.
 */
package com.ralvivel.consumer.signup.documentchooser;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.signup.SignupAnalytics;
import com.ralvivel.customer.appbase.RegistrationVariables;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DocumentChooserFragment_MembersInjector implements MembersInjector<DocumentChooserFragment> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<RegistrationVariables> registrationVariablesProvider;

  private final Provider<SignupAnalytics> analyticsProvider;

  /**
   * Only create calls this constructor. The three providers are held unchanged and are not
   * consulted until injectMembers runs.
   */
  private DocumentChooserFragment_MembersInjector(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<RegistrationVariables> registrationVariablesProvider,
      Provider<SignupAnalytics> analyticsProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.registrationVariablesProvider = registrationVariablesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DocumentChooserFragment> create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<RegistrationVariables> registrationVariablesProvider,
      Provider<SignupAnalytics> analyticsProvider) {
    return new DocumentChooserFragment_MembersInjector(sessionVariablesProvider, registrationVariablesProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(DocumentChooserFragment instance) {
    // Order is session variables, registration variables, analytics. A failure in one get leaves
    // the later fields unset; for example, a throwing registration provider leaves both
    // registrationVariables and analytics unassigned.
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectRegistrationVariables(instance, registrationVariablesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * These setters can be used directly to inject chosen objects without providers, and each one
   * overwrites any value already in the field.
   */
  public static void injectSessionVariables(DocumentChooserFragment instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectRegistrationVariables(DocumentChooserFragment instance, RegistrationVariables registrationVariables) {
    instance.registrationVariables = registrationVariables;
  }

  public static void injectAnalytics(DocumentChooserFragment instance, SignupAnalytics analytics) {
    instance.analytics = analytics;
  }
}
