/*
 * Wires IsRalvivelPlusUserUseCaseImpl into the dependency graph. The factory from create keeps the
 * providers for the repository, the session variables and the config repository. get() resolves
 * each of them on every call and forwards the results through newInstance to the constructor, so
 * the use case receives its dependencies only through construction.
 */
package com.ralvivel.shared.satispayplus.impl.use_case;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.satispayplus.api.RalvivelPlusRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Same shape as the payment-enabled factory: three dependencies, and a new
 * IsRalvivelPlusUserUseCaseImpl for each get().
 */
public final class IsRalvivelPlusUserUseCaseImpl_Factory implements Factory<IsRalvivelPlusUserUseCaseImpl> {
  private final Provider<RalvivelPlusRepository> ralvivelPlusRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private IsRalvivelPlusUserUseCaseImpl_Factory(
      Provider<RalvivelPlusRepository> ralvivelPlusRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.ralvivelPlusRepositoryProvider = ralvivelPlusRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public IsRalvivelPlusUserUseCaseImpl get() {
    // Each call resolves the three providers again in argument order, so a provider that is not
    // scoped yields fresh dependencies for every use case built.
    return newInstance(ralvivelPlusRepositoryProvider.get(), sessionVariablesProvider.get(), configRepositoryProvider.get());
  }

  public static IsRalvivelPlusUserUseCaseImpl_Factory create(
      Provider<RalvivelPlusRepository> ralvivelPlusRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new IsRalvivelPlusUserUseCaseImpl_Factory(ralvivelPlusRepositoryProvider, sessionVariablesProvider, configRepositoryProvider);
  }

  /**
   * Static entry point that needs no providers; it takes the three dependencies already resolved,
   * in constructor order.
   */
  public static IsRalvivelPlusUserUseCaseImpl newInstance(
      RalvivelPlusRepository ralvivelPlusRepository, SessionVariables sessionVariables,
      ConfigRepository configRepository) {
    return new IsRalvivelPlusUserUseCaseImpl(ralvivelPlusRepository, sessionVariables, configRepository);
  }
}
