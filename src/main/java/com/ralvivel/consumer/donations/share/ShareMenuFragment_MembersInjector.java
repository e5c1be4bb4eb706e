/*
 * Copies dependencies from four Dagger providers into a ShareMenuFragment. create captures the
 * providers once, and each injectMembers call asks every provider for a value and stores it. The
 * junction, permission-manager and exception-handler values go through the static setters of
 * BaseBottomSheetDialogFragment_MembersInjector, so the inherited fields are filled the same way
 * as for other bottom sheets. The social field is set through this class's own injectSocial.
 */
package com.ralvivel.consumer.donations.share;

import com.ralvivel.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.commons.social.SocialManager;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.main.UserPermissionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ShareMenuFragment_MembersInjector implements MembersInjector<ShareMenuFragment> {
  private final Provider<Junction> junctionProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<SocialManager> socialProvider;

  private ShareMenuFragment_MembersInjector(Provider<Junction> junctionProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SocialManager> socialProvider) {
    this.junctionProvider = junctionProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
    this.socialProvider = socialProvider;
  }

  @Override
  public void injectMembers(ShareMenuFragment instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, junctionProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    injectSocial(instance, socialProvider.get());
  }

  public static MembersInjector<ShareMenuFragment> create(Provider<Junction> junctionProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SocialManager> socialProvider) {
    return new ShareMenuFragment_MembersInjector(junctionProvider, userPermissionManagerProvider, archExceptionHandlerProvider, socialProvider);
  }

  /**
   * Writes the field directly, which compiles only because social is not private and this class is
   * in the same package as ShareMenuFragment. Being static, it needs no injector instance.
   */
  public static void injectSocial(ShareMenuFragment instance, SocialManager social) {
    instance.social = social;
  }
}
