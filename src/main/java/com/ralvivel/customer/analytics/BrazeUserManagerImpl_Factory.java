/*
 * Supplies BrazeUserManagerImpl instances for Dagger by resolving a Braze client and a
 * PreferencesDataSource from two stored providers and passing both to the constructor.
 */
package com.ralvivel.customer.analytics;

import com.braze.Braze;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BrazeUserManagerImpl_Factory implements Factory<BrazeUserManagerImpl> {
  private final Provider<Braze> brazeProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private BrazeUserManagerImpl_Factory(Provider<Braze> brazeProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.brazeProvider = brazeProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BrazeUserManagerImpl get() {
    // Both providers are queried on every call, Braze first and preferences second, and a fresh
    // BrazeUserManagerImpl is built each time; this factory never reuses one.
    return newInstance(brazeProvider.get(), preferencesProvider.get());
  }

  public static BrazeUserManagerImpl_Factory create(Provider<Braze> brazeProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new BrazeUserManagerImpl_Factory(brazeProvider, preferencesProvider);
  }

  /**
   * Static path for callers that already hold both dependencies, so they can build the object
   * without going through providers.
   */
  public static BrazeUserManagerImpl newInstance(Braze braze, PreferencesDataSource preferences) {
    return new BrazeUserManagerImpl(braze, preferences);
  }
}
