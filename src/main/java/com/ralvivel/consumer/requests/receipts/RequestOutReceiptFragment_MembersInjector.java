/*
 * Fills a RequestOutReceiptFragment's injected fields in two stages. The three fields shared with
 * other bottom-sheet fragments go through BaseBottomSheetDialogFragment_MembersInjector, and then
 * activeRepository, declared on the fragment itself, is set by this class's static setter. create
 * stores four providers, and injectMembers draws one value from each every time it runs.
 */
package com.ralvivel.consumer.requests.receipts;

import com.ralvivel.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.main.UserPermissionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RequestOutReceiptFragment_MembersInjector implements MembersInjector<RequestOutReceiptFragment> {
  private final Provider<Junction> junctionProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  /**
   * Private; the four providers must arrive in the order junction, permission manager, exception
   * handler, active repository, matching create.
   */
  private RequestOutReceiptFragment_MembersInjector(Provider<Junction> junctionProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    this.junctionProvider = junctionProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  @Override
  public void injectMembers(RequestOutReceiptFragment instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, junctionProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    // This is the last step, so if an earlier provider fails, activeRepository stays unset while
    // any base-class fields already written remain.
    injectActiveRepository(instance, activeRepositoryProvider.get());
  }

  public static MembersInjector<RequestOutReceiptFragment> create(
      Provider<Junction> junctionProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new RequestOutReceiptFragment_MembersInjector(junctionProvider, userPermissionManagerProvider, archExceptionHandlerProvider, activeRepositoryProvider);
  }

  /**
   * Assigns the field directly, which requires activeRepository to be reachable from this package;
   * a null instance throws NullPointerException.
   */
  public static void injectActiveRepository(RequestOutReceiptFragment instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }
}
