/*
 * Fills the sessionVariables field of a RoadTaxAddNewChooseTypeViewModel that has already been
 * constructed. create stores a provider, and injectMembers asks it for a SessionVariables and
 * passes the result to the static injectSessionVariables, which callers can also use directly with
 * a value they already hold.
 */
package com.ralvivel.consumer.pagopa.roadtax.addnew;

import com.ralvivel.consumer.data.SessionVariables;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RoadTaxAddNewChooseTypeViewModel_MembersInjector
    implements MembersInjector<RoadTaxAddNewChooseTypeViewModel> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private RoadTaxAddNewChooseTypeViewModel_MembersInjector(
      Provider<SessionVariables> sessionVariablesProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  public static MembersInjector<RoadTaxAddNewChooseTypeViewModel> create(
      Provider<SessionVariables> sessionVariablesProvider) {
    return new RoadTaxAddNewChooseTypeViewModel_MembersInjector(sessionVariablesProvider);
  }

  @Override
  public void injectMembers(RoadTaxAddNewChooseTypeViewModel instance) {
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  /**
   * The field is written directly, so it must be reachable from this package; a null instance
   * throws NullPointerException.
   */
  public static void injectSessionVariables(RoadTaxAddNewChooseTypeViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
