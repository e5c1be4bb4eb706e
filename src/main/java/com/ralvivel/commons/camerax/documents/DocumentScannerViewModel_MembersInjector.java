/*
 * Fills three fields of a DocumentScannerViewModel: the analytics tracker, the session variables
 * and the registration variables. create keeps one Provider for each. injectMembers pulls a value
 * from every provider in turn (analytics, session, registration) and hands it to the matching
 * static setter, which writes the field directly. Nothing fetched for one instance is kept here,
 * so each injection call goes back to the providers.
 */
package com.ralvivel.commons.camerax.documents;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.analytics.AnalyticsTracker;
import com.ralvivel.customer.appbase.RegistrationVariables;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentScannerViewModel_MembersInjector implements MembersInjector<DocumentScannerViewModel> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<RegistrationVariables> registrationVariablesProvider;

  // Parameters arrive in the same order as in create and are stored unchanged; swapping two
  // providers of different types would not compile, which keeps the fields matched.
  private DocumentScannerViewModel_MembersInjector(Provider<AnalyticsTracker> analytics,
      Provider<SessionVariables> sessionVariables,
      Provider<RegistrationVariables> registrationVariables) {
    this.analyticsProvider = analytics;
    this.sessionVariablesProvider = sessionVariables;
    this.registrationVariablesProvider = registrationVariables;
  }

  @Override
  public void injectMembers(DocumentScannerViewModel instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectRegistrationVariables(instance, registrationVariablesProvider.get());
  }

  public static MembersInjector<DocumentScannerViewModel> create(
      Provider<AnalyticsTracker> analytics, Provider<SessionVariables> sessionVariables,
      Provider<RegistrationVariables> registrationVariables) {
    return new DocumentScannerViewModel_MembersInjector(analytics, sessionVariables, registrationVariables);
  }

  // Each of the three static setters assigns its argument as given, so a null argument leaves the
  // field null.
  public static void injectAnalytics(DocumentScannerViewModel instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectSessionVariables(DocumentScannerViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectRegistrationVariables(DocumentScannerViewModel instance,
      RegistrationVariables registrationVariables) {
    instance.registrationVariables = registrationVariables;
  }
}
