/*
 * Sets the WorkManager and PreferencesDataSource fields on a MarketingPreferencesViewModel that
 * already exists. create wraps two providers. injectMembers pulls one value from each provider and
 * passes it to the matching static setter. Callers can also use those setters directly to set a
 * single field.
 */
package com.ralvivel.consumer.main.presentation.dialogs.marketing;

import androidx.work.WorkManager;

import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MarketingPreferencesViewModel_MembersInjector implements MembersInjector<MarketingPreferencesViewModel> {
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private MarketingPreferencesViewModel_MembersInjector(Provider<WorkManager> workManagerProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.workManagerProvider = workManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(MarketingPreferencesViewModel instance) {
    // The work manager is fetched and stored before preferences, so if a provider's get throws,
    // the earlier field is already set and the later one is not.
    injectWorkManager(instance, workManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static MembersInjector<MarketingPreferencesViewModel> create(
      Provider<WorkManager> workManagerProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new MarketingPreferencesViewModel_MembersInjector(workManagerProvider, preferencesProvider);
  }

  /**
   * A plain field write with no check, so a null argument is stored as given.
   */
  public static void injectWorkManager(MarketingPreferencesViewModel instance, WorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectPreferences(MarketingPreferencesViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }
}
