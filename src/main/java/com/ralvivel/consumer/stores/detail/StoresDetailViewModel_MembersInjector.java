/*
 * Writes four dependencies into a StoresDetailViewModel that has already been constructed: an
 * ActiveRepository, SessionVariables, a SocialManager and a String for the current country.
 * injectMembers pulls one value from each stored provider and hands it to a static helper that
 * assigns the field directly. StoresDetailViewModel_Factory calls those same helpers after it
 * constructs the view model.
 */
package com.ralvivel.consumer.stores.detail;

import com.ralvivel.commons.social.SocialManager;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

import javax.inject.Named;

public final class StoresDetailViewModel_MembersInjector implements MembersInjector<StoresDetailViewModel> {
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<SocialManager> socialProvider;

  private final Provider<String> currentCountryProvider;

  private StoresDetailViewModel_MembersInjector(Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider, Provider<SocialManager> socialProvider,
      Provider<String> currentCountryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.socialProvider = socialProvider;
    this.currentCountryProvider = currentCountryProvider;
  }

  @Override
  public void injectMembers(StoresDetailViewModel instance) {
    // This order matches the factory's get, so both paths leave the view model with the same four
    // fields set.
    injectRepository(instance, repositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectSocial(instance, socialProvider.get());
    injectCurrentCountry(instance, currentCountryProvider.get());
  }

  public static MembersInjector<StoresDetailViewModel> create(
      Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider, Provider<SocialManager> socialProvider,
      Provider<String> currentCountryProvider) {
    // The only way to obtain an instance, since the constructor is private. The four providers are
    // kept as given and are not called until injectMembers runs.
    return new StoresDetailViewModel_MembersInjector(repositoryProvider, sessionVariablesProvider, socialProvider, currentCountryProvider);
  }

  /**
   * Injects the {@link StoresDetailViewModel#repository} field.
   */
  public static void injectRepository(StoresDetailViewModel instance,
      ActiveRepository repository) {
    instance.repository = repository;
  }

  /**
   * Injects the {@link StoresDetailViewModel#sessionVariables} field.
   */
  public static void injectSessionVariables(StoresDetailViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  /**
   * Injects the {@link StoresDetailViewModel#social} field.
   */
  public static void injectSocial(StoresDetailViewModel instance, SocialManager social) {
    instance.social = social;
  }

  /**
   * Injects the {@link StoresDetailViewModel#currentCountry} field.
   */
  @Named("CurrentCountry")
  public static void injectCurrentCountry(StoresDetailViewModel instance, String currentCountry) {
    instance.currentCountry = currentCountry;
  }
}
