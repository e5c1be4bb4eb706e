/*
 * Fills the dependencies of a P2NTransactionDialogFragment once it exists. create stores four
 * providers. injectMembers first sets the three fields owned by the bottom-sheet base class
 * through that class's static injector helpers, then assigns the share utility directly to the
 * fragment's own field. The static injectShareUtils helper sets only that last field, from a value
 * the caller provides.
 */
package com.ralvivel.consumer.transactions.presentation.detail.p2n;

import com.ralvivel.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.commons.ShareUtils;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.main.UserPermissionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class P2NTransactionDialogFragment_MembersInjector implements MembersInjector<P2NTransactionDialogFragment> {
  /**
   * Provider fields are read only inside injectMembers, so no value is fetched when the injector
   * is built.
   */
  private final Provider<Junction> junctionProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<ShareUtils> shareUtilsProvider;

  private P2NTransactionDialogFragment_MembersInjector(Provider<Junction> junctionProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<ShareUtils> shareUtilsProvider) {
    this.junctionProvider = junctionProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
    this.shareUtilsProvider = shareUtilsProvider;
  }

  @Override
  public void injectMembers(P2NTransactionDialogFragment instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, junctionProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    // Assigned directly, so the shareUtils field on the fragment must be accessible from this
    // class in the same package and cannot be private.
    instance.shareUtils = shareUtilsProvider.get();
  }

  public static MembersInjector<P2NTransactionDialogFragment> create(
      Provider<Junction> junctionProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<ShareUtils> shareUtilsProvider) {
    return new P2NTransactionDialogFragment_MembersInjector(junctionProvider, userPermissionManagerProvider, archExceptionHandlerProvider, shareUtilsProvider);
  }

  public static void injectShareUtils(P2NTransactionDialogFragment instance, ShareUtils shareUtils) {
    instance.shareUtils = shareUtils;
  }
}
