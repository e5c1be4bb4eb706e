/*
 * Sets the activeRepository field of an AppSettingsViewModel that already exists. injectMembers
 * reads the provider once per call and passes the value to the static injectActiveRepository,
 * which the factory also calls directly right after it builds a view model.
 */
package com.ralvivel.consumer.settings.app_settings;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AppSettingsViewModel_MembersInjector implements MembersInjector<AppSettingsViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private AppSettingsViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  @Override
  public void injectMembers(AppSettingsViewModel instance) {
    injectActiveRepository(instance, activeRepositoryProvider.get());
  }

  public static MembersInjector<AppSettingsViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new AppSettingsViewModel_MembersInjector(activeRepositoryProvider);
  }

  /**
   * Writes straight to the field with no checks, so calling it a second time replaces the earlier
   * repository.
   */
  public static void injectActiveRepository(AppSettingsViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }
}
