/*
 * Fills the registrationVariables and sessionVariables fields of a DocumentScannerFragment. create
 * stores one Provider per field. Each injectMembers call asks both providers for a value and
 * assigns the values through the two static setters, registration first. The setters can also be
 * called on their own to set a single field with a ready value.
 */
package com.ralvivel.commons.camerax.documents;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appbase.RegistrationVariables;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentScannerFragment_MembersInjector implements MembersInjector<DocumentScannerFragment> {
  private final Provider<RegistrationVariables> registrationVariablesProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  // Private, so instances come only from create; the parameter order (registration, then session)
  // must match the order create passes them in.
  private DocumentScannerFragment_MembersInjector(
      Provider<RegistrationVariables> registrationVariables,
      Provider<SessionVariables> sessionVariables) {
    this.registrationVariablesProvider = registrationVariables;
    this.sessionVariablesProvider = sessionVariables;
  }

  @Override
  public void injectMembers(DocumentScannerFragment instance) {
    injectRegistrationVariables(instance, registrationVariablesProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  public static MembersInjector<DocumentScannerFragment> create(
      Provider<RegistrationVariables> registrationVariables,
      Provider<SessionVariables> sessionVariables) {
    return new DocumentScannerFragment_MembersInjector(registrationVariables, sessionVariables);
  }

  // Plain field assignment with no null check; the value is stored as given.
  public static void injectRegistrationVariables(DocumentScannerFragment instance,
      RegistrationVariables registrationVariables) {
    instance.registrationVariables = registrationVariables;
  }

  public static void injectSessionVariables(DocumentScannerFragment instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
