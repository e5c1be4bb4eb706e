/*
 * Supplies a SettingsAdvancedFragment with its Junction and EasyFingerprint by writing them
 * straight into the fragment's fields. Only field injection is offered, so the fragment must
 * already exist when injectMembers runs. Each call fetches one value from each provider and
 * assigns the Junction first.
 */
package com.ralvivel.consumer.settings.fragments;

import com.ralvivel.commons.EasyFingerprint;
import com.ralvivel.consumer.linking.routing.Junction;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SettingsAdvancedFragment_MembersInjector implements MembersInjector<SettingsAdvancedFragment> {
  private final Provider<Junction> junctionProvider;

  private final Provider<EasyFingerprint> easyFingerprintProvider;

  private SettingsAdvancedFragment_MembersInjector(Provider<Junction> junctionProvider,
      Provider<EasyFingerprint> easyFingerprintProvider) {
    this.junctionProvider = junctionProvider;
    this.easyFingerprintProvider = easyFingerprintProvider;
  }

  /**
   * Repeated calls overwrite both fields with fresh provider values.
   */
  @Override
  public void injectMembers(SettingsAdvancedFragment instance) {
    injectJunction(instance, junctionProvider.get());
    injectEasyFingerprint(instance, easyFingerprintProvider.get());
  }

  public static MembersInjector<SettingsAdvancedFragment> create(
      Provider<Junction> junctionProvider, Provider<EasyFingerprint> easyFingerprintProvider) {
    return new SettingsAdvancedFragment_MembersInjector(junctionProvider, easyFingerprintProvider);
  }

  /**
   * A plain assignment with no null check; the fragment's field cannot be private for this
   * assignment to compile.
   */
  public static void injectJunction(SettingsAdvancedFragment instance, Junction junction) {
    instance.junction = junction;
  }

  public static void injectEasyFingerprint(SettingsAdvancedFragment instance,
      EasyFingerprint easyFingerprint) {
    instance.easyFingerprint = easyFingerprint;
  }
}
