/*
 * Wires IsRalvivelPlusEnabledUseCaseImpl into the dependency graph. The component keeps one
 * factory made by create, and each get() pulls a SessionVariables and a ConfigRepository from its
 * providers and passes them through newInstance to the constructor.
 */
package com.ralvivel.shared.satispayplus.impl.use_case;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.shared.config.api.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds IsRalvivelPlusEnabledUseCaseImpl. No instance is held, so every get() creates a new one
 * from fresh lookups on both providers.
 */
public final class IsRalvivelPlusEnabledUseCaseImpl_Factory implements Factory<IsRalvivelPlusEnabledUseCaseImpl> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private IsRalvivelPlusEnabledUseCaseImpl_Factory(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public IsRalvivelPlusEnabledUseCaseImpl get() {
    // Java evaluates arguments left to right, so on each call the session provider is asked before
    // the config provider.
    return newInstance(sessionVariablesProvider.get(), configRepositoryProvider.get());
  }

  public static IsRalvivelPlusEnabledUseCaseImpl_Factory create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new IsRalvivelPlusEnabledUseCaseImpl_Factory(sessionVariablesProvider, configRepositoryProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold both dependencies.
   */
  public static IsRalvivelPlusEnabledUseCaseImpl newInstance(SessionVariables sessionVariables,
      ConfigRepository configRepository) {
    return new IsRalvivelPlusEnabledUseCaseImpl(sessionVariables, configRepository);
  }
}
