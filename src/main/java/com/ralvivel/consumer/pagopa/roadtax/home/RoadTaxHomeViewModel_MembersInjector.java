/*
 * Sets three fields on an existing RoadTaxHomeViewModel: create keeps providers for
 * SessionVariables, ActiveRepository and PreferencesDataSource, and injectMembers takes one value
 * from each and passes them to the matching static setters. Each setter can also be called alone
 * with a value the caller already has.
 */
package com.ralvivel.consumer.pagopa.roadtax.home;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RoadTaxHomeViewModel_MembersInjector implements MembersInjector<RoadTaxHomeViewModel> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private RoadTaxHomeViewModel_MembersInjector(Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<RoadTaxHomeViewModel> create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new RoadTaxHomeViewModel_MembersInjector(sessionVariablesProvider, repositoryProvider, preferencesProvider);
  }

  /**
   * The order is sessionVariables, then repository, then preferences; if a provider's get throws,
   * the fields after it keep their previous values.
   */
  @Override
  public void injectMembers(RoadTaxHomeViewModel instance) {
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectSessionVariables(RoadTaxHomeViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectRepository(RoadTaxHomeViewModel instance, ActiveRepository repository) {
    instance.repository = repository;
  }

  /**
   * Like the other two setters, this is a plain field write with no check, so a null preferences
   * is stored as given.
   */
  public static void injectPreferences(RoadTaxHomeViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }
}
