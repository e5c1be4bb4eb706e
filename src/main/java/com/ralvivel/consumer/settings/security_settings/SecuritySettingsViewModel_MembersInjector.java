/*
 * Sets the authRepository and preferences fields of a SecuritySettingsViewModel that has already
 * been constructed. injectMembers reads both stored providers and passes the results to the public
 * static setters, which SecuritySettingsViewModel_Factory also calls directly.
 */
package com.ralvivel.consumer.settings.security_settings;

import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SecuritySettingsViewModel_MembersInjector implements MembersInjector<SecuritySettingsViewModel> {
  private final Provider<OldAuthRepository> authRepositoryProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private SecuritySettingsViewModel_MembersInjector(
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SecuritySettingsViewModel> create(
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new SecuritySettingsViewModel_MembersInjector(authRepositoryProvider, preferencesProvider);
  }

  /**
   * Sets the repository first and the preferences second. Both providers are read again on every
   * call.
   */
  @Override
  public void injectMembers(SecuritySettingsViewModel instance) {
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectAuthRepository(SecuritySettingsViewModel instance,
      OldAuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  /**
   * Plain field write with no checks. The field must be visible from this package for the
   * assignment to compile.
   */
  public static void injectPreferences(SecuritySettingsViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }
}
