/*
 * Completes a NotificationsListFragment's dependencies through Dagger's MembersInjector.
 * injectMembers first fills the three fields owned by the bottom-sheet base class through
 * BaseBottomSheetDialogFragment_MembersInjector. It then sets sessionVariables, the one field this
 * fragment declares, through its own static setter. create is the only way to obtain an instance,
 * because the constructor is private.
 */
package com.ralvivel.consumer.requests.receipts;

import com.ralvivel.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.main.UserPermissionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NotificationsListFragment_MembersInjector implements MembersInjector<NotificationsListFragment> {
  private final Provider<Junction> junctionProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  /**
   * Stores the providers without calling them; values are requested only when injectMembers runs,
   * and again on every later call.
   */
  private NotificationsListFragment_MembersInjector(Provider<Junction> junctionProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.junctionProvider = junctionProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public void injectMembers(NotificationsListFragment instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, junctionProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    // Runs after the base-class setters, so by this point the junction, permission manager and
    // exception handler fields are already populated.
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  public static MembersInjector<NotificationsListFragment> create(
      Provider<Junction> junctionProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new NotificationsListFragment_MembersInjector(junctionProvider, userPermissionManagerProvider, archExceptionHandlerProvider, sessionVariablesProvider);
  }

  /**
   * Writes the field directly, so sessionVariables must be visible within this package; a null
   * instance throws NullPointerException.
   */
  public static void injectSessionVariables(NotificationsListFragment instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
