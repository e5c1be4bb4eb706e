/*
 * Produces GetServicesUseCase objects from providers of the services repository, the config
 * repository and session variables. create wraps the three providers, get() resolves each one and
 * passes the results to newInstance, and newInstance constructs the use case. Callers holding
 * resolved dependencies can call newInstance directly and skip the providers.
 */
package com.ralvivel.consumer.services.domain;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.services.api.ServicesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetServicesUseCase_Factory implements Factory<GetServicesUseCase> {
  private final Provider<ServicesRepository> servicesRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private GetServicesUseCase_Factory(Provider<ServicesRepository> servicesRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.servicesRepositoryProvider = servicesRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public GetServicesUseCase get() {
    // All three providers are queried on every get(), in the order services repository, config
    // repository, session variables, so a new use case is returned each time with whatever those
    // providers currently supply.
    return newInstance(servicesRepositoryProvider.get(), configRepositoryProvider.get(), sessionVariablesProvider.get());
  }

  public static GetServicesUseCase_Factory create(
      Provider<ServicesRepository> servicesRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new GetServicesUseCase_Factory(servicesRepositoryProvider, configRepositoryProvider, sessionVariablesProvider);
  }

  public static GetServicesUseCase newInstance(ServicesRepository servicesRepository,
      ConfigRepository configRepository, SessionVariables sessionVariables) {
    return new GetServicesUseCase(servicesRepository, configRepository, sessionVariables);
  }
}
