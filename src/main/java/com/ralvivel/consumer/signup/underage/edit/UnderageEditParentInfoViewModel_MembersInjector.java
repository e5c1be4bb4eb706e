/*
 * Sets the session-variable and active-repository fields of an UnderageEditParentInfoViewModel
 * from two providers kept since create. Each injectMembers call pulls one value from each
 * provider, session variables first, and passes it to the matching static setter. The setters can
 * also be used alone, for example to place test objects without providers.
 */
package com.ralvivel.consumer.signup.underage.edit;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UnderageEditParentInfoViewModel_MembersInjector implements MembersInjector<UnderageEditParentInfoViewModel> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private UnderageEditParentInfoViewModel_MembersInjector(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  /**
   * A provider is asked for a value on every call, so injecting the same view model twice replaces
   * both fields with the providers' current results.
   */
  @Override
  public void injectMembers(UnderageEditParentInfoViewModel instance) {
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
  }

  public static MembersInjector<UnderageEditParentInfoViewModel> create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new UnderageEditParentInfoViewModel_MembersInjector(sessionVariablesProvider, activeRepositoryProvider);
  }

  /**
   * Writes straight to the field with no null check. The view model's field must therefore be
   * reachable from this package.
   */
  public static void injectSessionVariables(UnderageEditParentInfoViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectActiveRepository(UnderageEditParentInfoViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }
}
