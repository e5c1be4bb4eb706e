/*
 * Six static setters that fill BaseReceiptFragment's dependencies: the profile and config
 * repositories, the social manager, the payment navigator, the share helpers and the session
 * variables. Each writes one field directly with the reference passed, without checks, so a null
 * argument leaves that field null. The fields are written from outside the class, so they cannot
 * be private, and the fragment has all six only after every setter has run.
 */
package com.ralvivel.customer.receipts;

import com.ralvivel.commons.ShareUtils;
import com.ralvivel.commons.social.SocialManager;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.navigators.UserPaymentNavigator;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.profile.api.ProfileRepository;

/**
 * Field setters for BaseReceiptFragment's injected members, which DaggerApplicationComponent calls
 * after the bottom-sheet base members.
 */
public final class BaseReceiptFragment_MembersInjector {
  public static void injectProfileRepository(BaseReceiptFragment instance, ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectConfigRepository(BaseReceiptFragment instance, ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectSocial(BaseReceiptFragment instance, SocialManager social) {
    instance.social = social;
  }

  public static void injectUserPaymentNavigator(BaseReceiptFragment instance, UserPaymentNavigator userPaymentNavigator) {
    instance.userPaymentNavigator = userPaymentNavigator;
  }

  public static void injectShareUtils(BaseReceiptFragment instance, ShareUtils shareUtils) {
    instance.shareUtils = shareUtils;
  }

  public static void injectSessionVariables(BaseReceiptFragment instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
