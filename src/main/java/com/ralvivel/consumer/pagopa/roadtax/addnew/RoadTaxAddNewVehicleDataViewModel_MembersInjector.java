/*
 * Sets the repository field of a RoadTaxAddNewVehicleDataViewModel after the object exists:
 * injectMembers fetches an ActiveRepository from the provider given to create and passes it to
 * injectRepository, a static setter that callers can also use with their own value.
 */
package com.ralvivel.consumer.pagopa.roadtax.addnew;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RoadTaxAddNewVehicleDataViewModel_MembersInjector
    implements MembersInjector<RoadTaxAddNewVehicleDataViewModel> {
  private final Provider<ActiveRepository> repositoryProvider;

  private RoadTaxAddNewVehicleDataViewModel_MembersInjector(
      Provider<ActiveRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<RoadTaxAddNewVehicleDataViewModel> create(
      Provider<ActiveRepository> repositoryProvider) {
    return new RoadTaxAddNewVehicleDataViewModel_MembersInjector(repositoryProvider);
  }

  /**
   * The provider is queried on each call, so injecting the same view model twice may replace its
   * repository with a different object.
   */
  @Override
  public void injectMembers(RoadTaxAddNewVehicleDataViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(RoadTaxAddNewVehicleDataViewModel instance,
      ActiveRepository repository) {
    instance.repository = repository;
  }
}
