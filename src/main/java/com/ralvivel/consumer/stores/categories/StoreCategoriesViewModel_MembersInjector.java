/*
 * Sets the sessionVariables field of an existing StoreCategoriesViewModel from a provider.
 * injectMembers reads the provider once per call, and the static injectSessionVariables setter
 * lets the view model factory assign the field without creating an injector.
 */
package com.ralvivel.consumer.stores.categories;

import com.ralvivel.consumer.data.SessionVariables;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StoreCategoriesViewModel_MembersInjector implements MembersInjector<StoreCategoriesViewModel> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private StoreCategoriesViewModel_MembersInjector(
      Provider<SessionVariables> sessionVariablesProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public void injectMembers(StoreCategoriesViewModel instance) {
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  public static MembersInjector<StoreCategoriesViewModel> create(
      Provider<SessionVariables> sessionVariablesProvider) {
    return new StoreCategoriesViewModel_MembersInjector(sessionVariablesProvider);
  }

  public static void injectSessionVariables(StoreCategoriesViewModel instance,
      SessionVariables sessionVariables) {
    // This is a direct assignment: a later call overwrites the earlier value, and null is not
    // rejected.
    instance.sessionVariables = sessionVariables;
  }
}
