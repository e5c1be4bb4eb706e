/*
 * Fills the sessionVariables field of a MapsSearchStoreActivity from a Dagger provider. create
 * stores the provider, and injectMembers asks it for a value and passes that value to the static
 * setter.
 */
package com.ralvivel.customer.search.map;

import com.ralvivel.consumer.data.SessionVariables;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MapsSearchStoreActivity_MembersInjector implements MembersInjector<MapsSearchStoreActivity> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private MapsSearchStoreActivity_MembersInjector(
      Provider<SessionVariables> sessionVariablesProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public void injectMembers(MapsSearchStoreActivity instance) {
    // get is called on every injection rather than once at construction; whether the returned
    // object is shared depends on the provider's binding.
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  public static MembersInjector<MapsSearchStoreActivity> create(
      Provider<SessionVariables> sessionVariablesProvider) {
    return new MapsSearchStoreActivity_MembersInjector(sessionVariablesProvider);
  }

  public static void injectSessionVariables(MapsSearchStoreActivity instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
