/*
 * Creates ProfilePersistenceManagerImpl objects for Dagger from a preferences source and an
 * encryption manager. create() stores one provider for each dependency. Each get() takes one value
 * from each provider and passes both to newInstance, which calls the constructor. Nothing is
 * cached here, so every get() yields a new manager.
 */
package com.ralvivel.shared.profile.impl;

import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.security.EncryptionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfilePersistenceManagerImpl_Factory implements Factory<ProfilePersistenceManagerImpl> {
  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<EncryptionManager> encryptionManagerProvider;

  private ProfilePersistenceManagerImpl_Factory(
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<EncryptionManager> encryptionManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.encryptionManagerProvider = encryptionManagerProvider;
  }

  @Override
  public ProfilePersistenceManagerImpl get() {
    // Both providers are asked again on every call, in constructor-argument order.
    return newInstance(preferencesProvider.get(), encryptionManagerProvider.get());
  }

  public static ProfilePersistenceManagerImpl_Factory create(
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<EncryptionManager> encryptionManagerProvider) {
    return new ProfilePersistenceManagerImpl_Factory(preferencesProvider, encryptionManagerProvider);
  }

  public static ProfilePersistenceManagerImpl newInstance(PreferencesDataSource preferences,
      EncryptionManager encryptionManager) {
    return new ProfilePersistenceManagerImpl(preferences, encryptionManager);
  }
}
