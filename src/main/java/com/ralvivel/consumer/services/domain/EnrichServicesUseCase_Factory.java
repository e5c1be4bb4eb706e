/*
 * Produces EnrichServicesUseCase objects from providers of the active repository, session
 * variables and preferences. The factory is obtained through create, and each get() resolves all
 * three providers and hands the values to newInstance, which calls the use case constructor.
 * newInstance can also be used on its own when the caller already holds the three dependencies.
 */
package com.ralvivel.consumer.services.domain;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EnrichServicesUseCase_Factory implements Factory<EnrichServicesUseCase> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private EnrichServicesUseCase_Factory(Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public EnrichServicesUseCase get() {
    // Arguments go in the order newInstance declares them: active repository, session variables,
    // then preferences; since the three types differ, passing them in the wrong order would not
    // compile. Each call builds a new use case.
    return newInstance(activeRepositoryProvider.get(), sessionVariablesProvider.get(), preferencesProvider.get());
  }

  public static EnrichServicesUseCase_Factory create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new EnrichServicesUseCase_Factory(activeRepositoryProvider, sessionVariablesProvider, preferencesProvider);
  }

  public static EnrichServicesUseCase newInstance(ActiveRepository activeRepository,
      SessionVariables sessionVariables, PreferencesDataSource preferences) {
    return new EnrichServicesUseCase(activeRepository, sessionVariables, preferences);
  }
}
