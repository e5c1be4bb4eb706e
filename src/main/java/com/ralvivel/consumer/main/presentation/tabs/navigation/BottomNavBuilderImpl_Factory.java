/*
 * Builds BottomNavBuilderImpl objects by passing a ConfigRepository and SessionVariables to its
 * constructor. create wraps the two providers once, and each get call then reads both providers
 * and delegates to newInstance.
 */
package com.ralvivel.consumer.main.presentation.tabs.navigation;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.shared.config.api.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BottomNavBuilderImpl_Factory implements Factory<BottomNavBuilderImpl> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private BottomNavBuilderImpl_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public BottomNavBuilderImpl get() {
    // The providers are read here, on every get call, rather than in the constructor. Dependencies
    // are therefore resolved only when an object is requested.
    return newInstance(configRepositoryProvider.get(), sessionVariablesProvider.get());
  }

  public static BottomNavBuilderImpl_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new BottomNavBuilderImpl_Factory(configRepositoryProvider, sessionVariablesProvider);
  }

  /**
   * This static method lets a caller that already holds both dependencies build the object without
   * wrapping them in providers. The arguments go to the BottomNavBuilderImpl constructor in the
   * same order.
   */
  public static BottomNavBuilderImpl newInstance(ConfigRepository configRepository,
      SessionVariables sessionVariables) {
    return new BottomNavBuilderImpl(configRepository, sessionVariables);
  }
}
