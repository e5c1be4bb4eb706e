/*
 * Injects a RequestReceiptFragment. injectMembers hands junction, user permission manager and
 * exception handler values to BaseBottomSheetDialogFragment_MembersInjector for the base-class
 * fields, then writes activeRepository through injectActiveRepository. The four providers are
 * captured once by create and consulted again on each injectMembers call, so one injector can be
 * reused across fragment instances.
 */
package com.ralvivel.consumer.requests.receipts;

import com.ralvivel.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.main.UserPermissionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RequestReceiptFragment_MembersInjector implements MembersInjector<RequestReceiptFragment> {
  private final Provider<Junction> junctionProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  /**
   * Reachable only through create; it keeps the providers uncalled, so no dependency is obtained
   * until the first injection.
   */
  private RequestReceiptFragment_MembersInjector(Provider<Junction> junctionProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    this.junctionProvider = junctionProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  @Override
  public void injectMembers(RequestReceiptFragment instance) {
    // Base-class fields are filled first; if any get throws, the remaining lines, including the
    // one for the fragment's own field, are skipped.
    BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, junctionProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
  }

  public static MembersInjector<RequestReceiptFragment> create(
      Provider<Junction> junctionProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new RequestReceiptFragment_MembersInjector(junctionProvider, userPermissionManagerProvider, archExceptionHandlerProvider, activeRepositoryProvider);
  }

  /**
   * Static so the field can be set without an injector instance; it overwrites any existing value,
   * and null is stored as given.
   */
  public static void injectActiveRepository(RequestReceiptFragment instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }
}
