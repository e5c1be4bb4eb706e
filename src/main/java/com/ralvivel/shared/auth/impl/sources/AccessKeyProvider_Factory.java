/*
 * Supplies AccessKeyProvider objects for Dagger from three dependencies: auth preferences, an
 * EncryptionManager and an EncryptionMigrationHelper. create stores the three providers, and get
 * resolves them and passes the results to newInstance, which calls the constructor.
 */
package com.ralvivel.shared.auth.impl.sources;

import android.content.SharedPreferences;

import com.ralvivel.shared.security.EncryptionManager;
import com.ralvivel.shared.security.impl.EncryptionMigrationHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccessKeyProvider_Factory implements Factory<AccessKeyProvider> {
  private final Provider<SharedPreferences> authPreferencesProvider;

  private final Provider<EncryptionManager> encryptionManagerProvider;

  private final Provider<EncryptionMigrationHelper> migrationHelperProvider;

  private AccessKeyProvider_Factory(Provider<SharedPreferences> authPreferencesProvider,
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<EncryptionMigrationHelper> migrationHelperProvider) {
    this.authPreferencesProvider = authPreferencesProvider;
    this.encryptionManagerProvider = encryptionManagerProvider;
    this.migrationHelperProvider = migrationHelperProvider;
  }

  @Override
  public AccessKeyProvider get() {
    // Java evaluates arguments left to right, so the preferences, encryption manager and migration
    // helper are resolved in that order, each on every call, and the result is always a new
    // AccessKeyProvider.
    return newInstance(authPreferencesProvider.get(), encryptionManagerProvider.get(), migrationHelperProvider.get());
  }

  public static AccessKeyProvider_Factory create(
      Provider<SharedPreferences> authPreferencesProvider,
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<EncryptionMigrationHelper> migrationHelperProvider) {
    return new AccessKeyProvider_Factory(authPreferencesProvider, encryptionManagerProvider, migrationHelperProvider);
  }

  /**
   * Can be called directly with the three objects to build the provider without going through any
   * Provider.
   */
  public static AccessKeyProvider newInstance(SharedPreferences authPreferences,
      EncryptionManager encryptionManager, EncryptionMigrationHelper migrationHelper) {
    return new AccessKeyProvider(authPreferences, encryptionManager, migrationHelper);
  }
}
