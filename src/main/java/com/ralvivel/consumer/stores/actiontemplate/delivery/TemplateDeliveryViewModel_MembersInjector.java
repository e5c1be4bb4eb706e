/*
 * Sets the three injectable fields of an existing TemplateDeliveryViewModel from stored providers.
 * injectMembers calls each provider once and writes repository, placeUtil and
 * userPermissionManager in that order. TemplateDeliveryViewModel_Factory reuses the static setters
 * below after construction, so a view model built by the factory and one injected here get their
 * fields set the same way.
 */
package com.ralvivel.consumer.stores.actiontemplate.delivery;

import com.ralvivel.commons.PlacesUtilsCoroutines;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.main.UserPermissionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TemplateDeliveryViewModel_MembersInjector implements MembersInjector<TemplateDeliveryViewModel> {
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<PlacesUtilsCoroutines> placeUtilProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private TemplateDeliveryViewModel_MembersInjector(
      Provider<ActiveRepository> repositoryProvider,
      Provider<PlacesUtilsCoroutines> placeUtilProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.placeUtilProvider = placeUtilProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
  }

  @Override
  public void injectMembers(TemplateDeliveryViewModel instance) {
    // The order matters only if a provider throws: fields set before it keep their new values, and
    // later ones keep whatever they held before.
    injectRepository(instance, repositoryProvider.get());
    injectPlaceUtil(instance, placeUtilProvider.get());
    injectUserPermissionManager(instance, userPermissionManagerProvider.get());
  }

  public static MembersInjector<TemplateDeliveryViewModel> create(
      Provider<ActiveRepository> repositoryProvider,
      Provider<PlacesUtilsCoroutines> placeUtilProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider) {
    return new TemplateDeliveryViewModel_MembersInjector(repositoryProvider, placeUtilProvider, userPermissionManagerProvider);
  }

  public static void injectRepository(TemplateDeliveryViewModel instance,
      ActiveRepository repository) {
    instance.repository = repository;
  }

  /**
   * Direct assignment with no check; a null PlacesUtilsCoroutines is stored as given, and the
   * field must be reachable from this package.
   */
  public static void injectPlaceUtil(TemplateDeliveryViewModel instance,
      PlacesUtilsCoroutines placeUtil) {
    instance.placeUtil = placeUtil;
  }

  public static void injectUserPermissionManager(TemplateDeliveryViewModel instance,
      UserPermissionManager userPermissionManager) {
    instance.userPermissionManager = userPermissionManager;
  }
}
