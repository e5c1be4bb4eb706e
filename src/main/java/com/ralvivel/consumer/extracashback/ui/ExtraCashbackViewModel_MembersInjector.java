/*
 * Sets three fields of an ExtraCashbackViewModel: the repository, the session variables and the
 * preferences. injectMembers takes one value from each stored provider and passes it to the
 * matching public static setter. Instances come only from create, because the constructor is
 * private.
 */
package com.ralvivel.consumer.extracashback.ui;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ExtraCashbackViewModel_MembersInjector implements MembersInjector<ExtraCashbackViewModel> {
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  /**
   * Stores the providers without calling them, so values are resolved only when injectMembers
   * runs.
   */
  private ExtraCashbackViewModel_MembersInjector(Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(ExtraCashbackViewModel instance) {
    // Fields are set in a fixed order: repository, session variables, then preferences. If a
    // provider throws, the fields after it stay unset.
    injectRepository(instance, repositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static MembersInjector<ExtraCashbackViewModel> create(
      Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new ExtraCashbackViewModel_MembersInjector(repositoryProvider, sessionVariablesProvider, preferencesProvider);
  }

  /**
   * Each of these setters assigns one field directly with no checks and can be called on its own
   * as well as from injectMembers.
   */
  public static void injectRepository(ExtraCashbackViewModel instance, ActiveRepository repository) {
    instance.repository = repository;
  }

  public static void injectSessionVariables(ExtraCashbackViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectPreferences(ExtraCashbackViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }
}
