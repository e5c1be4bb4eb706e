/*
 * Sets the two injectable fields of an existing TemplateBookingViewModel. injectMembers reads each
 * provider once and writes repository first, then userPermissionManager. The static setters are
 * the same ones TemplateBookingViewModel_Factory calls after construction, so both paths fill the
 * fields the same way.
 */
package com.ralvivel.consumer.stores.actiontemplate.booking;

import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.main.UserPermissionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TemplateBookingViewModel_MembersInjector implements MembersInjector<TemplateBookingViewModel> {
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private TemplateBookingViewModel_MembersInjector(
      Provider<ActiveRepository> repositoryProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
  }

  @Override
  public void injectMembers(TemplateBookingViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
    injectUserPermissionManager(instance, userPermissionManagerProvider.get());
  }

  public static MembersInjector<TemplateBookingViewModel> create(
      Provider<ActiveRepository> repositoryProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider) {
    return new TemplateBookingViewModel_MembersInjector(repositoryProvider, userPermissionManagerProvider);
  }

  /**
   * Direct assignment with no check, so a null value is stored as given; the field must be
   * reachable from this package.
   */
  public static void injectRepository(TemplateBookingViewModel instance,
      ActiveRepository repository) {
    instance.repository = repository;
  }

  public static void injectUserPermissionManager(TemplateBookingViewModel instance,
      UserPermissionManager userPermissionManager) {
    instance.userPermissionManager = userPermissionManager;
  }
}
