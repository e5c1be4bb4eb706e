package com.ralvivel.customer.profile.edit;

import com.ralvivel.customer.appdata.active.ActiveRepository;

/**
 * Field injection for EditProfileFlow: the component's inject method assigns each field directly.
 */
public final class EditProfileFlow_MembersInjector {
  public static void injectActiveRepository(EditProfileFlow instance, ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }
}
