/*
 * Builds EncryptionMigrationHelper objects for Dagger by taking an EncryptionManager from the
 * stored provider on each get() and passing it to the helper's constructor.
 */
package com.ralvivel.shared.security.impl;

import com.ralvivel.shared.security.EncryptionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EncryptionMigrationHelper_Factory implements Factory<EncryptionMigrationHelper> {
  private final Provider<EncryptionManager> encryptionManagerProvider;

  private EncryptionMigrationHelper_Factory(
      Provider<EncryptionManager> encryptionManagerProvider) {
    this.encryptionManagerProvider = encryptionManagerProvider;
  }

  @Override
  public EncryptionMigrationHelper get() {
    // The provider is asked on every call, so whether helpers share one manager depends on how
    // that provider is bound.
    return newInstance(encryptionManagerProvider.get());
  }

  public static EncryptionMigrationHelper_Factory create(
      Provider<EncryptionManager> encryptionManagerProvider) {
    return new EncryptionMigrationHelper_Factory(encryptionManagerProvider);
  }

  /**
   * Lets callers that already hold a manager build a helper without going through a provider.
   */
  public static EncryptionMigrationHelper newInstance(EncryptionManager encryptionManager) {
    return new EncryptionMigrationHelper(encryptionManager);
  }
}
