/*
 * Wires IsRalvivelPlusPaymentEnabledUseCaseImpl into the dependency graph from three dependencies:
 * the repository, the session variables and the config repository. create stores their providers
 * once. Every get() resolves all three and hands them to newInstance, which calls the constructor
 * with the arguments in the order the fields are declared.
 */
package com.ralvivel.shared.satispayplus.impl.use_case;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.satispayplus.api.RalvivelPlusRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new IsRalvivelPlusPaymentEnabledUseCaseImpl on every get(); nothing is cached here.
 */
public final class IsRalvivelPlusPaymentEnabledUseCaseImpl_Factory implements Factory<IsRalvivelPlusPaymentEnabledUseCaseImpl> {
  private final Provider<RalvivelPlusRepository> ralvivelPlusRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private IsRalvivelPlusPaymentEnabledUseCaseImpl_Factory(
      Provider<RalvivelPlusRepository> ralvivelPlusRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.ralvivelPlusRepositoryProvider = ralvivelPlusRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public IsRalvivelPlusPaymentEnabledUseCaseImpl get() {
    // Providers are resolved left to right, repository first. Whether each one returns a shared or
    // a new object is decided by the provider, not here.
    return newInstance(ralvivelPlusRepositoryProvider.get(), sessionVariablesProvider.get(), configRepositoryProvider.get());
  }

  public static IsRalvivelPlusPaymentEnabledUseCaseImpl_Factory create(
      Provider<RalvivelPlusRepository> ralvivelPlusRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new IsRalvivelPlusPaymentEnabledUseCaseImpl_Factory(ralvivelPlusRepositoryProvider, sessionVariablesProvider, configRepositoryProvider);
  }

  /**
   * Lets a caller build the use case directly from ready dependencies. The parameter order must
   * match the constructor, since all three are passed by position.
   */
  public static IsRalvivelPlusPaymentEnabledUseCaseImpl newInstance(
      RalvivelPlusRepository ralvivelPlusRepository, SessionVariables sessionVariables,
      ConfigRepository configRepository) {
    return new IsRalvivelPlusPaymentEnabledUseCaseImpl(ralvivelPlusRepository, sessionVariables, configRepository);
  }
}
