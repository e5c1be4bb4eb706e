/*
 * Fills the dependency fields of a BenefitInfoBottomSheetFragment that already exists, since the
 * fragment is constructed elsewhere and only receives its collaborators afterwards. create
 * captures five providers, and each injectMembers call pulls a value from every provider and
 * writes it into the fragment. The three fields declared on the bottom-sheet base are written
 * through the base injector's static helpers before the two fields specific to this fragment,
 * which go through the public static inject methods below.
 */
package com.ralvivel.customer.benefit;

import com.ralvivel.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BenefitInfoBottomSheetFragment_MembersInjector implements MembersInjector<BenefitInfoBottomSheetFragment> {
  private final Provider<Junction> junctionProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Private, so create is the only way in. The providers are stored unresolved and unchecked, so a
   * null provider only surfaces as a NullPointerException on the first injectMembers call.
   */
  private BenefitInfoBottomSheetFragment_MembersInjector(
      Provider<Junction> junctionProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.junctionProvider = junctionProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public void injectMembers(BenefitInfoBottomSheetFragment instance) {
    // Every get runs at injection time, not at create time. If one get throws, the fields later in
    // this sequence stay unassigned.
    BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, junctionProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
  }

  public static MembersInjector<BenefitInfoBottomSheetFragment> create(
      Provider<Junction> junctionProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new BenefitInfoBottomSheetFragment_MembersInjector(junctionProvider, userPermissionManagerProvider, archExceptionHandlerProvider, sessionVariablesProvider, profileRepositoryProvider);
  }

  /**
   * Assigns the field directly, so sessionVariables must be visible within this package. A null
   * argument is written as is.
   */
  public static void injectSessionVariables(BenefitInfoBottomSheetFragment instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectProfileRepository(BenefitInfoBottomSheetFragment instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }
}
