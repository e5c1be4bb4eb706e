/*
 * Injects a SessionVariables value into ThemeSelectionViewModel. create wraps the provider, and
 * each injectMembers call fetches a value from it and passes it to injectSessionVariables.
 */
package com.ralvivel.consumer.gifts.create.theme;

import com.ralvivel.consumer.data.SessionVariables;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ThemeSelectionViewModel_MembersInjector implements MembersInjector<ThemeSelectionViewModel> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private ThemeSelectionViewModel_MembersInjector(
      Provider<SessionVariables> sessionVariablesProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public void injectMembers(ThemeSelectionViewModel instance) {
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  public static MembersInjector<ThemeSelectionViewModel> create(
      Provider<SessionVariables> sessionVariablesProvider) {
    return new ThemeSelectionViewModel_MembersInjector(sessionVariablesProvider);
  }

  public static void injectSessionVariables(ThemeSelectionViewModel instance,
      SessionVariables sessionVariables) {
    // Written directly onto the instance with no null check. Callers may also invoke this with a
    // ready value, bypassing the provider.
    instance.sessionVariables = sessionVariables;
  }
}
