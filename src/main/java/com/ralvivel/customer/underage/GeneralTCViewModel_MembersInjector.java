/*
 * Writes three fields of an existing GeneralTCViewModel from Dagger providers. injectMembers
 * fetches the repository, the session variables and the current-country string in that order and
 * hands each to a static setter. GeneralTCViewModel_Factory calls the same setters after
 * construction, so a change to a setter affects both paths.
 */
package com.ralvivel.customer.underage;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

import javax.inject.Named;

public final class GeneralTCViewModel_MembersInjector implements MembersInjector<GeneralTCViewModel> {
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  /**
   * The value from this String provider goes to currentCountry; its name qualifier is declared on
   * injectCurrentCountry.
   */
  private final Provider<String> currentCountryProvider;

  private GeneralTCViewModel_MembersInjector(Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<String> currentCountryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.currentCountryProvider = currentCountryProvider;
  }

  @Override
  public void injectMembers(GeneralTCViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectCurrentCountry(instance, currentCountryProvider.get());
  }

  public static MembersInjector<GeneralTCViewModel> create(
      Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<String> currentCountryProvider) {
    return new GeneralTCViewModel_MembersInjector(repositoryProvider, sessionVariablesProvider, currentCountryProvider);
  }

  public static void injectRepository(GeneralTCViewModel instance,
      ActiveRepository repository) {
    instance.repository = repository;
  }

  public static void injectSessionVariables(GeneralTCViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  /**
   * The CurrentCountry qualifier tells Dagger which String binding to supply, since the bare
   * String type does not identify the value. The setter itself just assigns whatever it receives,
   * null included.
   */
  @Named("CurrentCountry")
  public static void injectCurrentCountry(GeneralTCViewModel instance, String currentCountry) {
    instance.currentCountry = currentCountry;
  }
}
