/*
 * Supplies a SettingsDevModeFragment with its Junction and PreferencesDataSource by writing them
 * straight into the fragment's fields. The fragment must already exist when injection runs. Each
 * injectMembers call fetches one value from each provider and assigns the Junction before the
 * preferences.
 */
package com.ralvivel.consumer.settings.fragments;

import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SettingsDevModeFragment_MembersInjector implements MembersInjector<SettingsDevModeFragment> {
  private final Provider<Junction> junctionProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private SettingsDevModeFragment_MembersInjector(Provider<Junction> junctionProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.junctionProvider = junctionProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Repeated calls overwrite both fields with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(SettingsDevModeFragment instance) {
    injectJunction(instance, junctionProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static MembersInjector<SettingsDevModeFragment> create(
      Provider<Junction> junctionProvider, Provider<PreferencesDataSource> preferencesProvider) {
    return new SettingsDevModeFragment_MembersInjector(junctionProvider, preferencesProvider);
  }

  public static void injectJunction(SettingsDevModeFragment instance, Junction junction) {
    instance.junction = junction;
  }

  /**
   * A plain assignment with no null check; the fragment's preferences field cannot be private for
   * this to compile.
   */
  public static void injectPreferences(SettingsDevModeFragment instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }
}
