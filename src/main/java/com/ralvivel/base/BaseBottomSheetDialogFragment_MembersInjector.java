/*
 * Fills three fields of a BaseBottomSheetDialogFragment, adding a UserPermissionManager to the
 * junction and exception handler that the dialog fragment injector also sets. The private
 * constructor stores the providers given to create. injectMembers then pulls one value from each
 * provider, in the order junction, permission manager, exception handler, and assigns it through a
 * static setter.
 */
package com.ralvivel.base;

import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.main.UserPermissionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BaseBottomSheetDialogFragment_MembersInjector implements MembersInjector<BaseBottomSheetDialogFragment> {
  private final Provider<Junction> junctionProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  /**
   * Stores the providers without checking them; a null one fails only when injectMembers calls
   * get() on it.
   */
  private BaseBottomSheetDialogFragment_MembersInjector(Provider<Junction> junctionProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider) {
    this.junctionProvider = junctionProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
  }

  /**
   * If a provider throws, the fields later in this sequence keep their previous values.
   */
  @Override
  public void injectMembers(BaseBottomSheetDialogFragment instance) {
    injectJunction(instance, junctionProvider.get());
    injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
  }

  public static MembersInjector<BaseBottomSheetDialogFragment> create(
      Provider<Junction> junctionProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider) {
    return new BaseBottomSheetDialogFragment_MembersInjector(junctionProvider, userPermissionManagerProvider, archExceptionHandlerProvider);
  }

  public static void injectJunction(BaseBottomSheetDialogFragment instance, Junction junction) {
    instance.junction = junction;
  }

  /**
   * Assigns the value as given, null included, and can be called alone to change only this field.
   */
  public static void injectUserPermissionManager(BaseBottomSheetDialogFragment instance,
      UserPermissionManager userPermissionManager) {
    instance.userPermissionManager = userPermissionManager;
  }

  public static void injectArchExceptionHandler(BaseBottomSheetDialogFragment instance,
      ArchExceptionHandler archExceptionHandler) {
    instance.archExceptionHandler = archExceptionHandler;
  }
}
