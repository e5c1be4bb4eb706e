/*
 * Uses Dagger's MembersInjector to set the repository field of an existing
 * RoadTaxSettingsViewModel, reading the value from a Provider at injection time.
 */
package com.ralvivel.consumer.pagopa.roadtax.settings;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RoadTaxSettingsViewModel_MembersInjector implements MembersInjector<RoadTaxSettingsViewModel> {
  private final Provider<ActiveRepository> repositoryProvider;

  private RoadTaxSettingsViewModel_MembersInjector(
      Provider<ActiveRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<RoadTaxSettingsViewModel> create(
      Provider<ActiveRepository> repositoryProvider) {
    return new RoadTaxSettingsViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(RoadTaxSettingsViewModel instance) {
    // get() runs on each injectMembers call, so whether instances share one repository depends on
    // the provider.
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Static so a repository can be set directly without a provider; the field must be visible from
   * this package.
   */
  public static void injectRepository(RoadTaxSettingsViewModel instance, ActiveRepository repository) {
    instance.repository = repository;
  }
}
