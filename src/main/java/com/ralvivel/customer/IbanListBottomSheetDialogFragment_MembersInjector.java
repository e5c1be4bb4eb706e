/*
 * Static setters that write a SessionVariables and a ProfileRepository straight into an
 * IbanListBottomSheetDialogFragment's fields with no null check. They must run before the fragment
 * reads those fields.
 */
package com.ralvivel.customer;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.shared.profile.api.ProfileRepository;

/**
 * Field injection for IbanListBottomSheetDialogFragment: the component's inject method assigns each field directly.
 */
public final class IbanListBottomSheetDialogFragment_MembersInjector {
  public static void injectSessionVariables(IbanListBottomSheetDialogFragment instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectProfileRepository(IbanListBottomSheetDialogFragment instance, ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }
}
