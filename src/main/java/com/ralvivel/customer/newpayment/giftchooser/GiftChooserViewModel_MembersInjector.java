/*
 * Four static setters, one for each injected dependency of the gift chooser view model: active
 * data, session variables, preferences and profile. Each one only assigns its field, with no null
 * check. A field stays unset until its setter runs.
 */
package com.ralvivel.customer.newpayment.giftchooser;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

/**
 * Field injection for GiftChooserViewModel: the component's inject method assigns each field directly.
 */
public final class GiftChooserViewModel_MembersInjector {
  public static void injectActiveRepository(GiftChooserViewModel instance, ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectSessionVariables(GiftChooserViewModel instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectPreferences(GiftChooserViewModel instance, PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectProfileRepository(GiftChooserViewModel instance, ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }
}
