/*
 * Injects the two post-construction dependencies of an AllRecurringViewModel, the session
 * variables and the active repository, by writing them into its fields. injectMembers pulls one
 * value from each provider held since create and passes it to the static setter for that field.
 */
package com.ralvivel.consumer.mobiletopups.recurring.home;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AllRecurringViewModel_MembersInjector implements MembersInjector<AllRecurringViewModel> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private AllRecurringViewModel_MembersInjector(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  @Override
  public void injectMembers(AllRecurringViewModel instance) {
    // Session variables are set before the repository. Each call to injectMembers asks the
    // providers again rather than reusing earlier values.
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
  }

  public static MembersInjector<AllRecurringViewModel> create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new AllRecurringViewModel_MembersInjector(sessionVariablesProvider, activeRepositoryProvider);
  }

  // Usable without an injector, for example to place a stub directly into the field.
  public static void injectSessionVariables(AllRecurringViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectActiveRepository(AllRecurringViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }
}
