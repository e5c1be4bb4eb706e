/*
 * Assigns the repository and user permission manager fields of a TemplateTakeAwayViewModel that
 * has already been constructed. injectMembers takes one value from each provider per call and
 * passes them to the static setters, which the view model factory also calls directly after
 * construction.
 */
package com.ralvivel.consumer.stores.actiontemplate.takeaway;

import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.main.UserPermissionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TemplateTakeAwayViewModel_MembersInjector implements MembersInjector<TemplateTakeAwayViewModel> {
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private TemplateTakeAwayViewModel_MembersInjector(
      Provider<ActiveRepository> repositoryProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
  }

  @Override
  public void injectMembers(TemplateTakeAwayViewModel instance) {
    // The repository is set before the permission manager. Each call fetches values from the
    // providers again, so injecting the same instance twice replaces both fields.
    injectRepository(instance, repositoryProvider.get());
    injectUserPermissionManager(instance, userPermissionManagerProvider.get());
  }

  public static MembersInjector<TemplateTakeAwayViewModel> create(
      Provider<ActiveRepository> repositoryProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider) {
    return new TemplateTakeAwayViewModel_MembersInjector(repositoryProvider, userPermissionManagerProvider);
  }

  public static void injectRepository(TemplateTakeAwayViewModel instance,
      ActiveRepository repository) {
    // This is a plain field write, so the field must be non-private and reachable from this
    // package. A null repository is stored as it is.
    instance.repository = repository;
  }

  public static void injectUserPermissionManager(TemplateTakeAwayViewModel instance,
      UserPermissionManager userPermissionManager) {
    instance.userPermissionManager = userPermissionManager;
  }
}
