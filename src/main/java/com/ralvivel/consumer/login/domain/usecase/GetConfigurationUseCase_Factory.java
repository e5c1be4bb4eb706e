/*
 * Builds a GetConfigurationUseCase for Dagger from a SessionVariables provider and a Settings
 * provider. Each get call resolves both providers and passes the results to newInstance, which
 * calls the constructor. Because the constructor is private, factories come only from create.
 */
package com.ralvivel.consumer.login.domain.usecase;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.setting.Settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetConfigurationUseCase_Factory implements Factory<GetConfigurationUseCase> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<Settings> settingsProvider;

  private GetConfigurationUseCase_Factory(Provider<SessionVariables> sessionVariablesProvider,
      Provider<Settings> settingsProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public GetConfigurationUseCase get() {
    // Java evaluates arguments left to right, so sessionVariablesProvider.get runs before
    // settingsProvider.get.
    return newInstance(sessionVariablesProvider.get(), settingsProvider.get());
  }

  public static GetConfigurationUseCase_Factory create(
      Provider<SessionVariables> sessionVariablesProvider, Provider<Settings> settingsProvider) {
    return new GetConfigurationUseCase_Factory(sessionVariablesProvider, settingsProvider);
  }

  public static GetConfigurationUseCase newInstance(SessionVariables sessionVariables,
      Settings settings) {
    return new GetConfigurationUseCase(sessionVariables, settings);
  }
}
