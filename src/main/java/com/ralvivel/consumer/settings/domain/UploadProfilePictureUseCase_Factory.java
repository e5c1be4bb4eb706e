/*
 * Supplies UploadProfilePictureUseCase to Dagger through constructor injection only. get() pulls
 * one value from each of the three providers and passes them to newInstance(), which calls the
 * constructor. No fields are set afterwards, so there is no members-injector step here, unlike in
 * the view model factories. The private constructor leaves create() as the only way to build the
 * factory.
 */
package com.ralvivel.consumer.settings.domain;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UploadProfilePictureUseCase_Factory implements Factory<UploadProfilePictureUseCase> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private UploadProfilePictureUseCase_Factory(Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UploadProfilePictureUseCase get() {
    // Providers are queried in constructor order: active repository, session variables,
    // preferences. Every call creates a new use case object, while the dependencies inside it may
    // be shared, depending on the providers.
    return newInstance(activeRepositoryProvider.get(), sessionVariablesProvider.get(), preferencesProvider.get());
  }

  public static UploadProfilePictureUseCase_Factory create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new UploadProfilePictureUseCase_Factory(activeRepositoryProvider, sessionVariablesProvider, preferencesProvider);
  }

  /**
   * Lets callers build the use case from values they already have, bypassing the providers
   * entirely.
   */
  public static UploadProfilePictureUseCase newInstance(ActiveRepository activeRepository,
      SessionVariables sessionVariables, PreferencesDataSource preferences) {
    return new UploadProfilePictureUseCase(activeRepository, sessionVariables, preferences);
  }
}
