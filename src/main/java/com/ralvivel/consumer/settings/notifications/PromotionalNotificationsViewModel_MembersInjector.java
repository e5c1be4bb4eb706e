/*
 * Sets the repository and sessionVariables fields on an already constructed
 * PromotionalNotificationsViewModel. It does this either from stored providers via injectMembers
 * or directly via the static setters, which the factory also calls.
 */
package com.ralvivel.consumer.settings.notifications;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class PromotionalNotificationsViewModel_MembersInjector implements MembersInjector<PromotionalNotificationsViewModel> {
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private PromotionalNotificationsViewModel_MembersInjector(
      Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public void injectMembers(PromotionalNotificationsViewModel instance) {
    // Each call asks both providers again and overwrites the fields, so injecting the same
    // instance twice replaces the earlier values.
    injectRepository(instance, repositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  // Returns the injector typed as the MembersInjector interface, since the constructor stays
  // private.
  public static MembersInjector<PromotionalNotificationsViewModel> create(
      Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new PromotionalNotificationsViewModel_MembersInjector(repositoryProvider, sessionVariablesProvider);
  }

  // Writes the field directly rather than through a setter, so the view model must keep repository
  // and sessionVariables visible within this package.
  public static void injectRepository(PromotionalNotificationsViewModel instance,
      ActiveRepository repository) {
    instance.repository = repository;
  }

  public static void injectSessionVariables(PromotionalNotificationsViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
