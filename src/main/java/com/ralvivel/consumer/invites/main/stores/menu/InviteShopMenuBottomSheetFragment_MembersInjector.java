/*
 * Sets the social manager field of an InviteShopMenuBottomSheetFragment from a single provider,
 * read once per injectMembers call.
 */
package com.ralvivel.consumer.invites.main.stores.menu;

import com.ralvivel.commons.social.SocialManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Writes a field of a fragment in this package, so that field cannot be private.
 */
public final class InviteShopMenuBottomSheetFragment_MembersInjector implements MembersInjector<InviteShopMenuBottomSheetFragment> {
  private final Provider<SocialManager> socialProvider;

  private InviteShopMenuBottomSheetFragment_MembersInjector(
      Provider<SocialManager> socialProvider) {
    this.socialProvider = socialProvider;
  }

  public static MembersInjector<InviteShopMenuBottomSheetFragment> create(
      Provider<SocialManager> socialProvider) {
    return new InviteShopMenuBottomSheetFragment_MembersInjector(socialProvider);
  }

  @Override
  public void injectMembers(InviteShopMenuBottomSheetFragment instance) {
    injectSocial(instance, socialProvider.get());
  }

  /**
   * Allows setting the social manager directly, replacing any earlier value.
   */
  public static void injectSocial(InviteShopMenuBottomSheetFragment instance, SocialManager social) {
    instance.social = social;
  }
}
