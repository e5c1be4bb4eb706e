/*
 * Fills the sessionVariables, activeRepository and preferences fields of an ActivationViewModel
 * that already exists. create stores three providers. injectMembers pulls one value from each and
 * hands it to the matching static setter, which assigns the field directly, so those fields must
 * be reachable from this package. The static setters can also be called alone to set a single
 * field.
 */
package com.ralvivel.consumer.main.presentation.dialogs.activation;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivationViewModel_MembersInjector implements MembersInjector<ActivationViewModel> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private ActivationViewModel_MembersInjector(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(ActivationViewModel instance) {
    // Fields are set in this order: session variables, active repository, preferences. Each
    // provider is asked at injection time, so whether instances are shared depends on the
    // providers, not on this class.
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static MembersInjector<ActivationViewModel> create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new ActivationViewModel_MembersInjector(sessionVariablesProvider, activeRepositoryProvider, preferencesProvider);
  }

  // Plain assignment with no null check; a null argument leaves the field null, and a second call
  // replaces the earlier value.
  public static void injectSessionVariables(ActivationViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectActiveRepository(ActivationViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectPreferences(ActivationViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }
}
